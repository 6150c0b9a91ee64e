/*
 * Applies a fixed straight-line boolean circuit to the numbered words of a shared CipherState,
 * reading and overwriting them in place; the byte-array arguments of transform play no part. Each
 * step is one AND, OR, XOR or AND-with-complement of two words, so every bit position is computed
 * on its own and each bit lane runs its own copy of the same circuit. Many fields serve first as
 * inputs and later as scratch slots, so the steps must run exactly in the order written. The
 * circuit works in stages: a stage folds a computed value into one word by XOR, and that updated
 * word then acts as a selector or mask for the next stage. The only effect of a call is the
 * changed state words, which anyone holding the same CipherState sees.
 */
package unnamed;

/**
 * Keeps no data of its own besides the CipherState reference, so two instances built on one state
 * act on the same words.
 */
final class BitsliceTransform implements BlockTransform {
    /**
     * Holds the words the circuit reads and writes; the reference is fixed at construction, but
     * the fields behind it change on every transform call.
     */
    final CipherState state;
    /**
     * Stores the caller's reference as given, so transform writes straight into the caller's
     * object.
     */
    BitsliceTransform(CipherState state) {
        this.state = state;
    }
    // Fixed bitsliced boolean circuit over the shared state words; the arguments are not read.
    @Override
    public void transform(byte[] message, byte[] output) {
		state.s67=state.s67&~state.s34; state.s67=state.s139^state.s67; state.s67=state.s105|state.s67;
		state.s67=state.s69^state.s67; state.s64=state.s67^state.s64; state.s45=state.s64^state.s45;
		// s114 and s96 are rebuilt from s2, s94, s34, s152, s10 and s141 before those fields are
		// overwritten further down; the result lands in s43 by XOR, while s114, s96 and s141
		// become free scratch slots.
		state.s114=state.s2|state.s114; state.s114=state.s94^state.s114; state.s114=state.s114|state.s34;
		state.s114=state.s152^state.s114; state.s96=state.s114^state.s96; state.s96=state.s10&state.s96;
		state.s96=state.s141^state.s96; state.s43=state.s96^state.s43; state.s78=state.s116^state.s78;
		// Per bit, s30=1, s0=1 and s62=1 give s78=1 and s116=0; s30=1, s0=0 and s62=1 give s78=0
		// and s116=1.
		state.s30=state.s78^state.s30; state.s78=state.s30&state.s0; state.s116=state.s62&~state.s78;
		state.s96=state.s62&state.s78; state.s141=state.s62&state.s78; state.s141=state.s54&~state.s141;
		state.s114=state.s54&state.s78; state.s152=state.s0&~state.s78; state.s94=state.s62&~state.s152;
		state.s64=state.s62&~state.s152; state.s64=state.s30^state.s64; state.s67=state.s62&~state.s152;
		state.s67=state.s78^state.s67; state.s67=state.s67|state.s54; state.s152=state.s62&~state.s152;
		// s69 becomes (s30|s160)^s163^s38 and is then merged into s139, whose other term is
		// cleared wherever s6 is set. s69 is rebuilt from s160 and s59 right after its value has
		// been consumed.
		state.s69=state.s30|state.s160; state.s69=state.s163^state.s69; state.s69=state.s69^state.s38;
		state.s139=state.s108&~state.s30; state.s139=state.s139&state.s38; state.s139=state.s163^state.s139;
		state.s139=state.s139&~state.s6; state.s139=state.s69^state.s139; state.s69=state.s160&~state.s30;
		// s87 = s62&~s97 XOR s97 equals s62|s97, that is s30|s0|s62, so the next step leaves s87
		// set only where s54 is set and s30, s0 and s62 are all clear.
		state.s69=state.s59^state.s69; state.s69=state.s69&state.s38; state.s97=state.s30|state.s0;
		state.s87=state.s62&~state.s97; state.s87=state.s97^state.s87; state.s87=state.s54&~state.s87;
		state.s111=state.s62&state.s97; state.s111=state.s30^state.s111; state.s114=state.s111^state.s114;
		state.s114=state.s38|state.s114; state.s111=state.s54&state.s111; state.s162=state.s97|state.s54;
		state.s116=state.s97^state.s116; state.s97=state.s116^state.s54; state.s18=state.s30&~state.s0;
		state.s152=state.s18^state.s152; state.s152=state.s152&~state.s54; state.s152=state.s153^state.s152;
		state.s130=state.s18^state.s62; state.s111=state.s130^state.s111; state.s130=state.s18&~state.s54;
		state.s130=state.s116^state.s130; state.s130=state.s38|state.s130; state.s96=state.s18^state.s96;
		state.s116=state.s62&state.s18; state.s116=state.s78^state.s116; state.s116=state.s54&~state.s116;
		state.s116=state.s96^state.s116; state.s116=state.s116&~state.s38; state.s116=state.s97^state.s116;
		state.s18=state.s62&state.s18; state.s97=state.s30^state.s0; state.s18=state.s97^state.s18;
		state.s67=state.s18^state.s67; state.s67=state.s67&~state.s38; state.s96=state.s62&state.s97;
		state.s96=state.s78^state.s96; state.s99=state.s62&~state.s97; state.s99=state.s78^state.s99;
		state.s78=state.s60&~state.s30; state.s78=state.s60^state.s78; state.s78=state.s78&state.s38;
		state.s78=state.s30^state.s78; state.s78=state.s78&~state.s6; state.s78=state.s30^state.s78;
		state.s78=state.s14&~state.s78; state.s147=state.s0&~state.s30; state.s144=state.s62&state.s147;
		state.s66=state.s54&~state.s144; state.s66=state.s64^state.s66; state.s66=state.s38|state.s66;
		state.s66=state.s111^state.s66; state.s144=state.s54&state.s144; state.s144=state.s99^state.s144;
		state.s99=state.s62&state.s147; state.s99=state.s97^state.s99; state.s141=state.s99^state.s141;
		// s147 XOR (s62&s147) equals s147&~s62, so s99 here holds s0&~s30&~s62 before being masked
		// by s54 and XORed with s18.
		state.s141=state.s38|state.s141; state.s99=state.s62&state.s147; state.s99=state.s147^state.s99;
		state.s99=state.s54&state.s99; state.s99=state.s18^state.s99; state.s130=state.s99^state.s130;
		// s121 absorbs this stage's result, and the very next line reads the updated s121 to
		// change s161, s76 and s130; those reads depend on s121 being updated first.
		state.s130=state.s46&state.s130; state.s130=state.s66^state.s130; state.s121=state.s130^state.s121;
		state.s161=state.s121|state.s161; state.s76=state.s76&~state.s121; state.s130=state.s121|state.s157;
		state.s66=state.s54&state.s147; state.s66=state.s153^state.s66; state.s66=state.s66&~state.s38;
		state.s66=state.s144^state.s66; state.s66=state.s46&~state.s66; state.s66=state.s116^state.s66;
		// s9 absorbs s66, and the updated s9 together with s134, s115 and s89 drives a new stage.
		// s116 and s144 both start as s9&s134&~s115.
		state.s9=state.s66^state.s9; state.s66=state.s9&state.s134; state.s116=state.s66&~state.s115;
		state.s144=state.s66&~state.s115; state.s137=state.s66^state.s137; state.s66=state.s9&~state.s134;
		// s66 here is s9&~s134, and (s66&~s115) XOR s66 equals s66&s115. Per bit, s9=1, s134=0 and
		// s115=1 give s66=1 and s153=1; with s115=0, s153=0.
		state.s153=state.s66&~state.s115; state.s153=state.s66^state.s153; state.s99=state.s66^state.s115;
		state.s18=state.s89&~state.s99; state.s97=state.s89&state.s99; state.s97=state.s137^state.s97;
		state.s66=state.s66&state.s89; state.s66=state.s153^state.s66; state.s153=state.s134^state.s9;
		state.s137=state.s153&~state.s89; state.s151=state.s153^state.s151; state.s111=state.s89&state.s151;
		state.s64=state.s89&~state.s151; state.s64=state.s9^state.s64; state.s74=state.s134|state.s9;
		state.s124=state.s74&~state.s9; state.s143=state.s89|state.s124; state.s143=state.s99^state.s143;
		state.s164=state.s124^state.s164; state.s124=state.s164&state.s89; state.s124=state.s9^state.s124;
		state.s164=state.s164&state.s89; state.s116=state.s74^state.s116; state.s164=state.s116^state.s164;
		state.s86=state.s74^state.s86; state.s86=state.s86&~state.s89; state.s116=state.s9&~state.s115;
		state.s116=state.s134^state.s116; state.s116=state.s116&~state.s89; state.s116=state.s151^state.s116;
		state.s151=state.s134&~state.s9; state.s144=state.s151^state.s144; state.s18=state.s144^state.s18;
		state.s144=state.s151&~state.s115; state.s144=state.s74^state.s144; state.s111=state.s144^state.s111;
		state.s137=state.s144^state.s137; state.s151=state.s151&~state.s115; state.s151=state.s9^state.s151;
		state.s158=state.s151^state.s158; state.s151=state.s9^state.s115; state.s151=state.s89|state.s151;
		state.s151=state.s153^state.s151; state.s94=state.s147^state.s94; state.s94=state.s54&state.s94;
		// Per bit, this acts as a selector: (s126^s30)&~s38 XOR s126 gives s126 where s38=1 and
		// s30 where s38=0. OR-ing s6 then forces the lane to 1 wherever s6 is set.
		state.s94=state.s96^state.s94; state.s67=state.s94^state.s67; state.s94=state.s126^state.s30;
		state.s94=state.s94&~state.s38; state.s94=state.s126^state.s94; state.s94=state.s6|state.s94;
		state.s126=state.s60&~state.s30; state.s65=state.s126^state.s65; state.s65=state.s6|state.s65;
		state.s96=state.s126&state.s38; state.s96=state.s163^state.s96; state.s96=state.s6|state.s96;
		state.s96=state.s126^state.s96; state.s96=state.s14&state.s96; state.s96=state.s139^state.s96;
		// s96 absorbs s33 and becomes the selector for the s41, s57 and s3 stage that follows.
		// s164 is finished here because it must read s96 after this update.
		state.s96=state.s96^state.s33; state.s164=state.s164&~state.s96; state.s164=state.s137^state.s164;
		state.s137=state.s96&~state.s41; state.s139=state.s57&state.s137; state.s137=state.s137^state.s57;
		state.s13=state.s137^state.s13; state.s158=state.s158|state.s96; state.s137=state.s41|state.s96;
		state.s126=state.s57&~state.s137; state.s126=state.s96^state.s126; state.s126=state.s126&state.s3;
		state.s163=state.s57&state.s137; state.s147=state.s57&~state.s137; state.s153=state.s3&~state.s147;
		state.s153=state.s128^state.s153; state.s128=state.s137&~state.s96; state.s144=state.s137^state.s57;
		state.s74=state.s3|state.s144; state.s131=state.s137^state.s131; state.s126=state.s131^state.s126;
		state.s131=state.s96&state.s41; state.s99=state.s3|state.s131; state.s100=state.s131^state.s57;
		state.s100=state.s100^state.s3; state.s138=state.s96&~state.s131; state.s139=state.s138^state.s139;
		state.s72=state.s138^state.s72; state.s72=state.s3|state.s72; state.s72=state.s57^state.s72;
		state.s150=state.s138^state.s150; state.s138=state.s3&~state.s150; state.s106=state.s41^state.s96;
		state.s163=state.s106^state.s163; state.s163=state.s3|state.s163; state.s155=state.s57&state.s106;
		state.s155=state.s131^state.s155; state.s155=state.s155&~state.s3; state.s155=state.s150^state.s155;
		state.s150=state.s57&state.s106; state.s150=state.s128^state.s150; state.s150=state.s3&~state.s150;
		state.s106=state.s57&~state.s106; state.s106=state.s137^state.s106; state.s106=state.s3|state.s106;
		state.s106=state.s147^state.s106; state.s79=state.s96^state.s79; state.s163=state.s79^state.s163;
		state.s127=state.s79^state.s127; state.s124=state.s96|state.s124; state.s124=state.s66^state.s124;
		state.s66=state.s3&~state.s96; state.s66=state.s139^state.s66; state.s18=state.s18&~state.s96;
		state.s18=state.s97^state.s18; state.s64=state.s64&~state.s96; state.s64=state.s151^state.s64;
		// s57&~s96 XOR s96 equals s57|s96; s150 absorbs it before s151 is widened by s3.
		state.s151=state.s57&~state.s96; state.s151=state.s96^state.s151; state.s150=state.s151^state.s150;
		state.s151=state.s3|state.s151; state.s111=state.s111&~state.s96; state.s111=state.s116^state.s111;
		// This starts a new stage on s75, s59, s108 and s160 masked by s30. s143, s59 and s75 all
		// have their earlier values consumed just before this point.
		state.s86=state.s96|state.s86; state.s86=state.s143^state.s86; state.s143=state.s75&~state.s30;
		state.s143=state.s59^state.s143; state.s59=state.s143&state.s38; state.s71=state.s143^state.s71;
		state.s143=state.s108&~state.s30; state.s143=state.s160^state.s143; state.s59=state.s143^state.s59;
		state.s59=state.s6|state.s59; state.s75=state.s75&~state.s30; state.s75=state.s108^state.s75;
		state.s75=state.s75&state.s38; state.s160=state.s30^state.s62; state.s162=state.s160^state.s162;
		state.s141=state.s162^state.s141; state.s87=state.s160^state.s87; state.s114=state.s87^state.s114;
		// s11 absorbs the result that s46 selected between s114 and s67. s114 is then rebuilt from
		// s30|s60 and s92 for the next stage.
		state.s114=state.s46&~state.s114; state.s114=state.s67^state.s114; state.s11=state.s114^state.s11;
		state.s114=state.s30|state.s60; state.s114=state.s92^state.s114; state.s69=state.s114^state.s69;
		state.s75=state.s114^state.s75; state.s59=state.s75^state.s59; state.s75=state.s30|state.s60;
		state.s75=state.s22^state.s75; state.s75=state.s75&~state.s38; state.s75=state.s6|state.s75;
		state.s75=state.s69^state.s75; state.s75=state.s14&~state.s75; state.s69=state.s30|state.s108;
		state.s69=state.s38&state.s69; state.s69=state.s143^state.s69; state.s94=state.s69^state.s94;
		state.s78=state.s94^state.s78; state.s29=state.s78^state.s29; state.s78=state.s45^state.s29;
		// s73 must take s95&~s121 before s95 is overwritten with s121&~s95, because both come from
		// the same s29|s95 value.
		state.s95=state.s29|state.s95; state.s95=state.s73^state.s95; state.s73=state.s95&~state.s121;
		state.s95=state.s121&~state.s95; state.s113=state.s113&~state.s29; state.s113=state.s110^state.s113;
		state.s73=state.s113^state.s73; state.s34=state.s73^state.s34; state.s95=state.s113^state.s95;
		state.s149=state.s95^state.s149; state.s145=state.s145&~state.s29; state.s145=state.s85^state.s145;
		// s85 and s145 follow the same split on s121 as s73 and s95 above. s95 is then reused as
		// s45&~s29 and shared by s113 and s73.
		state.s85=state.s145&~state.s121; state.s145=state.s121&~state.s145; state.s95=state.s45&~state.s29;
		state.s113=state.s95&~state.s37; state.s73=state.s95&~state.s37; state.s110=state.s45&state.s29;
		state.s94=state.s29&~state.s110; state.s69=state.s37|state.s94; state.s143=state.s29|state.s45;
		state.s143=state.s143&~state.s29; state.s107=state.s29|state.s107; state.s107=state.s120^state.s107;
		state.s85=state.s107^state.s85; state.s62=state.s85^state.s62; state.s145=state.s107^state.s145;
		state.s52=state.s145^state.s52; state.s145=state.s29&~state.s45; state.s122=state.s30^state.s122;
		state.s68=state.s122^state.s68; state.s68=state.s68&~state.s38; state.s68=state.s152^state.s68;
		state.s68=state.s46&state.s68; state.s68=state.s141^state.s68; state.s61=state.s68^state.s61;
		state.s68=state.s31|state.s61; state.s141=state.s15&~state.s61; state.s152=state.s15&~state.s61;
		state.s122=state.s15&state.s61; state.s122=state.s31&~state.s122; state.s133=state.s61^state.s133;
		state.s107=state.s61&~state.s23; state.s85=state.s15&state.s107; state.s120=state.s61&~state.s107;
		state.s114=state.s31&~state.s120; state.s92=state.s15&~state.s107; state.s92=state.s107^state.s92;
		state.s67=state.s61&state.s23; state.s87=state.s67^state.s15; state.s68=state.s87^state.s68;
		state.s87=state.s87&state.s31; state.s160=state.s15&state.s61; state.s162=state.s15&~state.s61;
		state.s162=state.s162&state.s31; state.s162=state.s140^state.s162; state.s162=state.s7&~state.s162;
		state.s140=state.s15&~state.s61; state.s140=state.s107^state.s140; state.s107=state.s15&state.s61;
		state.s107=state.s67^state.s107; state.s116=state.s107&state.s31; state.s97=state.s107&~state.s31;
		state.s97=state.s107^state.s97; state.s97=state.s7&state.s97; state.s97=state.s39|state.s97;
		state.s107=state.s15&state.s61; state.s139=state.s15&~state.s61; state.s139=state.s67^state.s139;
		state.s139=state.s139&state.s31; state.s139=state.s133^state.s139; state.s139=state.s7&state.s139;
		state.s133=state.s23^state.s61; state.s107=state.s133^state.s107; state.s107=state.s107&~state.s31;
		state.s107=state.s140^state.s107; state.s67=state.s15&~state.s133; state.s67=state.s67&state.s31;
		state.s141=state.s133^state.s141; state.s116=state.s141^state.s116; state.s116=state.s7&state.s116;
		state.s116=state.s68^state.s116; state.s87=state.s133^state.s87; state.s136=state.s87^state.s136;
		state.s87=state.s61&~state.s110; state.s133=state.s23&~state.s61; state.s68=state.s31&~state.s133;
		state.s68=state.s140^state.s68; state.s68=state.s7&state.s68; state.s152=state.s133^state.s152;
		state.s140=state.s31&~state.s152; state.s140=state.s120^state.s140; state.s68=state.s140^state.s68;
		state.s68=state.s68&~state.s39; state.s68=state.s116^state.s68; state.s50=state.s68^state.s50;
		state.s152=state.s31&~state.s152; state.s152=state.s92^state.s152; state.s162=state.s152^state.s162;
		state.s152=state.s133|state.s61; state.s160=state.s152^state.s160; state.s122=state.s160^state.s122;
		state.s122=state.s7&state.s122; state.s122=state.s114^state.s122; state.s122=state.s122|state.s39;
		state.s122=state.s136^state.s122; state.s122=state.s122^state.s28; state.s85=state.s152^state.s85;
		state.s67=state.s85^state.s67; state.s139=state.s67^state.s139; state.s139=state.s139&~state.s39;
		state.s139=state.s162^state.s139; state.s54=state.s139^state.s54; state.s139=state.s15&state.s133;
		state.s139=state.s133^state.s139; state.s139=state.s7&~state.s139; state.s139=state.s107^state.s139;
		state.s97=state.s139^state.s97; state.s32=state.s97^state.s32; state.s108=state.s108&~state.s30;
		state.s108=state.s60^state.s108; state.s108=state.s108&state.s38; state.s108=state.s6|state.s108;
		// s55 absorbs s75, and the next line reads the updated s55 to mask s48 and s91, so the two
		// lines must stay in this order.
		state.s108=state.s71^state.s108; state.s75=state.s108^state.s75; state.s55=state.s75^state.s55;
		state.s48=state.s48&~state.s55; state.s91=state.s55&~state.s91; state.s75=state.s30|state.s60;
		state.s75=state.s38&~state.s75; state.s65=state.s75^state.s65; state.s65=state.s14&state.s65;
		state.s65=state.s59^state.s65; state.s51=state.s65^state.s51; state.s142=state.s51^state.s142;
		state.s65=state.s5|state.s51; state.s59=state.s27|state.s65; state.s59=state.s121|state.s59;
		state.s65=state.s27|state.s65; state.s75=state.s51&~state.s5; state.s108=state.s75&~state.s27;
		state.s71=state.s75&~state.s121; state.s97=state.s75^state.s27; state.s97=state.s97^state.s121;
		state.s139=state.s51&~state.s75; state.s107=state.s121|state.s139; state.s107=state.s51^state.s107;
		state.s133=state.s139^state.s27; state.s133=state.s133&~state.s121; state.s133=state.s157^state.s133;
		state.s65=state.s139^state.s65; state.s65=state.s65&~state.s121; state.s65=state.s51^state.s65;
		state.s139=state.s75&~state.s27; state.s157=state.s27|state.s75; state.s76=state.s157^state.s76;
		state.s157=state.s51&~state.s27; state.s162=state.s51&state.s5; state.s67=state.s5^state.s51;
		state.s85=state.s67&~state.s27; state.s85=state.s162^state.s85; state.s161=state.s85^state.s161;
		state.s85=state.s67&~state.s27; state.s85=state.s75^state.s85; state.s157=state.s67^state.s157;
		state.s157=state.s121|state.s157; state.s75=state.s5&~state.s51; state.s162=state.s27|state.s75;
		state.s162=state.s67^state.s162; state.s157=state.s162^state.s157; state.s162=state.s27|state.s75;
		state.s162=state.s5^state.s162; state.s152=state.s121|state.s162; state.s71=state.s162^state.s71;
		// s75 here is s5&~s51, so s75|s51 equals s5|s51. s136 is recomputed from s162&~s27 three
		// times, and each copy is consumed before the next.
		state.s162=state.s75|state.s51; state.s136=state.s162&~state.s27; state.s130=state.s136^state.s130;
		state.s59=state.s136^state.s59; state.s136=state.s162&~state.s27; state.s136=state.s51^state.s136;
		state.s152=state.s136^state.s152; state.s136=state.s162&~state.s27; state.s136=state.s67^state.s136;
		state.s136=state.s121|state.s136; state.s139=state.s162^state.s139; state.s136=state.s139^state.s136;
		state.s139=state.s75&~state.s27; state.s139=state.s67^state.s139; state.s139=state.s121|state.s139;
		state.s139=state.s142^state.s139; state.s108=state.s75^state.s108; state.s108=state.s108^state.s121;
		state.s1=state.s17&~state.s1; state.s25=state.s1&~state.s25; state.s25=state.s33&~state.s25;
		state.s80=state.s25^state.s80; state.s80=state.s80|state.s63; state.s80=state.s103^state.s80;
		state.s12=state.s80^state.s12; state.s80=state.s12&~state.s101; state.s80=state.s80&~state.s36;
		state.s103=state.s12&state.s4; state.s103=state.s20^state.s103; state.s25=state.s4^state.s12;
		// s12&~s112 XOR s112 equals s12|s112, which is then ORed with s36.
		state.s33=state.s12&~state.s112; state.s33=state.s112^state.s33; state.s33=state.s33|state.s36;
		state.s1=state.s12&state.s4; state.s1=state.s70^state.s1; state.s70=state.s12&~state.s146;
		state.s70=state.s112^state.s70; state.s17=state.s70|state.s36; state.s17=state.s25^state.s17;
		state.s70=state.s70|state.s36; state.s70=state.s1^state.s70; state.s70=state.s28|state.s70;
		state.s1=state.s12&~state.s20; state.s1=state.s98^state.s1; state.s33=state.s1^state.s33;
		state.s104=state.s12&state.s104; state.s104=state.s36|state.s104; state.s1=state.s12&~state.s4;
		state.s1=state.s146^state.s1; state.s104=state.s1^state.s104; state.s70=state.s104^state.s70;
		state.s129=state.s12&~state.s129; state.s129=state.s101^state.s129; state.s80=state.s129^state.s80;
		state.s129=state.s12&~state.s146; state.s129=state.s129&~state.s36; state.s129=state.s103^state.s129;
		state.s129=state.s129&~state.s28; state.s129=state.s17^state.s129; state.s146=state.s12&state.s146;
		state.s146=state.s112^state.s146; state.s77=state.s146^state.s77; state.s77=state.s28|state.s77;
		// s63 absorbs the s58-selected mix of s77 and s70. The next step reuses s33 as s31&~s63,
		// which opens the s39, s55 and s47 stage.
		state.s77=state.s33^state.s77; state.s33=state.s58&~state.s77; state.s33=state.s70^state.s33;
		state.s63=state.s33^state.s63; state.s33=state.s31&~state.s63; state.s112=state.s39&~state.s33;
		state.s17=state.s33^state.s39; state.s17=state.s17&~state.s55; state.s103=state.s39&state.s33;
		state.s103=state.s103&~state.s55; state.s103=state.s33^state.s103; state.s101=state.s31&~state.s33;
		// s101 here is s31&~s33, and (s39&~s101) XOR s101 equals s39|s101.
		state.s104=state.s39&~state.s101; state.s104=state.s101^state.s104; state.s101=state.s39&~state.s101;
		state.s101=state.s55|state.s101; state.s1=state.s39&~state.s33; state.s98=state.s63^state.s31;
		state.s25=state.s39&state.s98; state.s25=state.s33^state.s25; state.s142=state.s39&state.s98;
		state.s67=state.s98^state.s39; state.s67=state.s67&~state.s55; state.s112=state.s98^state.s112;
		state.s101=state.s112^state.s101; state.s98=state.s39&~state.s98; state.s98=state.s33^state.s98;
		state.s48=state.s98^state.s48; state.s48=state.s47&~state.s48; state.s98=state.s63&state.s31;
		state.s98=state.s39&state.s98; state.s98=state.s31^state.s98; state.s98=state.s55|state.s98;
		state.s33=state.s39&~state.s63; state.s98=state.s33^state.s98; state.s124=state.s63&~state.s124;
		state.s124=state.s64^state.s124; state.s12=state.s124^state.s12; state.s164=state.s164&~state.s63;
		state.s164=state.s86^state.s164; state.s30=state.s164^state.s30; state.s164=state.s63|state.s31;
		state.s118=state.s164^state.s118; state.s124=state.s55&~state.s118; state.s124=state.s104^state.s124;
		state.s124=state.s47&~state.s124; state.s118=state.s55|state.s118; state.s64=state.s55&~state.s164;
		state.s64=state.s112^state.s64; state.s64=state.s47&state.s64; state.s112=state.s39&state.s63;
		// s26 absorbs s111. The next lines build every case of s34 against s26: s33 is both set,
		// s162 only s34, s160 only s26, s86 exactly one, and s92 either. s114 = s26|s162 equals
		// s26|s34.
		state.s111=state.s63&~state.s111; state.s111=state.s86^state.s111; state.s26=state.s111^state.s26;
		state.s111=state.s50&state.s26; state.s86=state.s34^state.s26; state.s33=state.s34&state.s26;
		state.s162=state.s34&~state.s26; state.s114=state.s26|state.s162; state.s160=state.s26&~state.s34;
		// s39&~s63 XOR s63 equals s39|s63, which s116 reads with s55 cleared.
		state.s92=state.s26|state.s34; state.s68=state.s39&~state.s63; state.s68=state.s63^state.s68;
		state.s116=state.s68&~state.s55; state.s158=state.s63&state.s158; state.s158=state.s18^state.s158;
		state.s40=state.s158^state.s40; state.s123=state.s63^state.s123; state.s91=state.s123^state.s91;
		state.s67=state.s123^state.s67; state.s67=state.s47&state.s67; state.s67=state.s91^state.s67;
		state.s91=state.s63&~state.s31; state.s142=state.s91^state.s142; state.s17=state.s142^state.s17;
		state.s48=state.s17^state.s48; state.s125=state.s91^state.s125; state.s125=state.s125&~state.s55;
		state.s125=state.s25^state.s125; state.s125=state.s47&state.s125; state.s125=state.s103^state.s125;
		state.s125=state.s89|state.s125; state.s112=state.s91^state.s112; state.s112=state.s47&~state.s112;
		state.s112=state.s101^state.s112; state.s125=state.s112^state.s125; state.s8=state.s125^state.s8;
		state.s125=state.s39&state.s91; state.s125=state.s91^state.s125; state.s125=state.s125&~state.s55;
		state.s125=state.s164^state.s125; state.s124=state.s125^state.s124; state.s124=state.s124&~state.s89;
		state.s124=state.s48^state.s124; state.s124=state.s124^state.s58; state.s1=state.s91^state.s1;
		state.s116=state.s1^state.s116; state.s64=state.s116^state.s64; state.s91=state.s31|state.s91;
		state.s116=state.s91^state.s39; state.s116=state.s116&~state.s55; state.s116=state.s68^state.s116;
		state.s116=state.s47&~state.s116; state.s116=state.s98^state.s116; state.s116=state.s89|state.s116;
		// s60 absorbs s116, and (s30|s60)^s60 equals s30&~s60. s67, s68 and s48 all start as
		// s60&~s30 and are developed separately later.
		state.s116=state.s67^state.s116; state.s60=state.s116^state.s60; state.s116=state.s30|state.s60;
		state.s116=state.s60^state.s116; state.s67=state.s60&~state.s30; state.s98=state.s60&~state.s122;
		state.s68=state.s60&~state.s30; state.s1=state.s30|state.s60; state.s48=state.s60&~state.s30;
		state.s91=state.s39&state.s91; state.s91=state.s164^state.s91; state.s118=state.s91^state.s118;
		state.s118=state.s47&state.s118; state.s91=state.s55|state.s91; state.s91=state.s104^state.s91;
		state.s118=state.s91^state.s118; state.s118=state.s118&~state.s89; state.s118=state.s64^state.s118;
		state.s10=state.s118^state.s10; state.s77=state.s77&~state.s58; state.s77=state.s70^state.s77;
		state.s53=state.s77^state.s53; state.s77=state.s29^state.s53; state.s77=state.s77&~state.s37;
		state.s70=state.s53&state.s110; state.s70=state.s70&~state.s37; state.s118=state.s53&state.s145;
		state.s118=state.s78^state.s118; state.s118=state.s118&~state.s37; state.s64=state.s53&state.s78;
		state.s64=state.s78^state.s64; state.s91=state.s53&~state.s29; state.s91=state.s91&state.s37;
		state.s104=state.s53&~state.s45; state.s113=state.s104^state.s113; state.s113=state.s61&state.s113;
		state.s104=state.s53&~state.s45; state.s104=state.s94^state.s104; state.s118=state.s104^state.s118;
		state.s113=state.s118^state.s113; state.s113=state.s113|state.s7; state.s118=state.s95^state.s53;
		state.s118=state.s118^state.s37; state.s104=state.s53&~state.s29; state.s104=state.s29^state.s104;
		state.s164=state.s104&~state.s37; state.s164=state.s78^state.s164; state.s104=state.s37|state.s104;
		state.s104=state.s53^state.s104; state.s104=state.s61&state.s104; state.s104=state.s164^state.s104;
		state.s113=state.s104^state.s113; state.s2=state.s113^state.s2; state.s113=state.s2&~state.s149;
		state.s104=state.s2&~state.s149; state.s164=state.s162&state.s2; state.s164=state.s10|state.s164;
		state.s125=state.s2&~state.s149; state.s125=state.s2^state.s125; state.s112=state.s86&~state.s2;
		state.s101=state.s2&~state.s160; state.s101=state.s101&~state.s10; state.s103=state.s53&~state.s29;
		state.s103=state.s110^state.s103; state.s73=state.s103^state.s73; state.s73=state.s61&state.s73;
		state.s103=state.s53&state.s110; state.s103=state.s78^state.s103; state.s25=state.s53&state.s45;
		state.s91=state.s25^state.s91; state.s91=state.s61&state.s91; state.s91=state.s70^state.s91;
		state.s91=state.s7|state.s91; state.s25=state.s37|state.s25; state.s25=state.s64^state.s25;
		state.s73=state.s25^state.s73; state.s95=state.s53&state.s95; state.s95=state.s29^state.s95;
		state.s69=state.s95^state.s69; state.s69=state.s61&~state.s69; state.s145=state.s145^state.s53;
		state.s95=state.s53&~state.s110; state.s95=state.s143^state.s95; state.s95=state.s37&~state.s95;
		state.s95=state.s103^state.s95; state.s87=state.s95^state.s87; state.s91=state.s87^state.s91;
		// s4 absorbs s91. Then s26, s4 and s50 are split into cases: s87 = s4&s26, s143 = s4&~s26,
		// and s140 = s26^s4.
		state.s4=state.s91^state.s4; state.s91=state.s12&state.s4; state.s87=state.s4&state.s26;
		state.s95=state.s50&state.s87; state.s111=state.s87^state.s111; state.s143=state.s4&~state.s26;
		// s143 is s4&~s26, so s4&~s143 equals s4&s26.
		state.s25=state.s4&~state.s143; state.s64=state.s50&~state.s25; state.s70=state.s50&~state.s143;
		state.s17=state.s50&state.s143; state.s142=state.s50&state.s143; state.s123=state.s50&state.s143;
		state.s123=state.s26^state.s123; state.s95=state.s143^state.s95; state.s158=state.s50&state.s143;
		// s50&~s4 XOR s4 equals s4|s50.
		state.s143=state.s50&~state.s143; state.s143=state.s26^state.s143; state.s18=state.s50&~state.s4;
		state.s18=state.s4^state.s18; state.s140=state.s26^state.s4; state.s70=state.s140^state.s70;
		state.s120=state.s50&~state.s140; state.s120=state.s87^state.s120; state.s87=state.s50&state.s140;
		state.s87=state.s25^state.s87; state.s25=state.s26|state.s4; state.s158=state.s25^state.s158;
		state.s64=state.s25^state.s64; state.s141=state.s50&~state.s4; state.s141=state.s140^state.s141;
		state.s79=state.s50&~state.s4; state.s79=state.s25^state.s79; state.s25=state.s26&~state.s4;
		state.s147=state.s50&state.s25; state.s142=state.s25^state.s142; state.s137=state.s25|state.s4;
		state.s128=state.s50&state.s137; state.s128=state.s140^state.s128; state.s131=state.s50&state.s137;
		state.s131=state.s26^state.s131; state.s154=state.s53&~state.s94; state.s154=state.s78^state.s154;
		state.s154=state.s37|state.s154; state.s154=state.s103^state.s154; state.s69=state.s154^state.s69;
		// s16 absorbs s69, then s69 = s16|s32, s73 = s16&~s32, s154 = s16^s32 and s103 = s16&s32.
		// Per bit, s16=1 and s32=0 give 1, 1, 1, 0.
		state.s69=state.s69&~state.s7; state.s69=state.s73^state.s69; state.s16=state.s69^state.s16;
		state.s69=state.s16&~state.s32; state.s69=state.s32^state.s69; state.s73=state.s16&~state.s32;
		state.s154=state.s32^state.s16; state.s103=state.s16&state.s32; state.s94=state.s53&~state.s94;
		state.s94=state.s110^state.s94; state.s77=state.s94^state.s77; state.s94=state.s61&~state.s77;
		state.s94=state.s118^state.s94; state.s77=state.s61&state.s77; state.s118=state.s45^state.s53;
		state.s118=state.s118&~state.s37; state.s118=state.s145^state.s118; state.s77=state.s118^state.s77;
		// s22 absorbs s77, and the new s22 is split against s60 and s30 into s48, s94, s145, s110,
		// s132, s68, s82, s81, s102, s56, s119 and s77.
		state.s77=state.s77&~state.s7; state.s77=state.s94^state.s77; state.s22=state.s77^state.s22;
		state.s77=state.s60|state.s22; state.s48=state.s77^state.s48; state.s94=state.s77&~state.s60;
		state.s94=state.s30|state.s94; state.s118=state.s22&state.s60; state.s145=state.s30|state.s118;
		state.s145=state.s77^state.s145; state.s110=state.s30|state.s118; state.s78=state.s60&~state.s118;
		state.s132=state.s78^state.s30; state.s68=state.s22^state.s68; state.s82=state.s22^state.s60;
		state.s81=state.s30|state.s82; state.s81=state.s118^state.s81; state.s102=state.s82&~state.s30;
		state.s102=state.s77^state.s102; state.s77=state.s22&~state.s60; state.s110=state.s77^state.s110;
		state.s56=state.s77&~state.s30; state.s56=state.s60^state.s56; state.s119=state.s77&~state.s30;
		state.s77=state.s77&~state.s30; state.s77=state.s82^state.s77; state.s88=state.s146^state.s88;
		state.s88=state.s28|state.s88; state.s88=state.s80^state.s88; state.s80=state.s58&~state.s88;
		// s49 absorbs s80 and is ORed or complement-masked into s138, s72, s150, s144 and s74
		// before s14 is updated.
		state.s80=state.s129^state.s80; state.s49=state.s80^state.s49; state.s138=state.s49|state.s138;
		state.s138=state.s99^state.s138; state.s138=state.s134|state.s138; state.s72=state.s49|state.s72;
		state.s72=state.s127^state.s72; state.s150=state.s49|state.s150; state.s150=state.s66^state.s150;
		state.s150=state.s150&~state.s134; state.s144=state.s144&~state.s49; state.s144=state.s100^state.s144;
		state.s74=state.s49|state.s74; state.s74=state.s106^state.s74; state.s74=state.s134|state.s74;
		// s14 absorbs s74, and s74 is at once reused as s14|s30.
		state.s74=state.s144^state.s74; state.s14=state.s74^state.s14; state.s74=state.s14|state.s30;
		state.s144=state.s1&~state.s14; state.s155=state.s49|state.s155; state.s155=state.s163^state.s155;
		// s0 absorbs s138. s155, s163, s66, s127 and s99 all start as s54&~s0, and s100 becomes
		// s30&~(s54&s0).
		state.s138=state.s155^state.s138; state.s0=state.s138^state.s0; state.s138=state.s32&~state.s0;
		state.s138=state.s8&~state.s138; state.s155=state.s54&~state.s0; state.s163=state.s54&~state.s0;
		state.s106=state.s54&state.s0; state.s100=state.s54&state.s0; state.s100=state.s30&~state.s100;
		state.s66=state.s54&~state.s0; state.s73=state.s0&state.s73; state.s154=state.s154&~state.s0;
		state.s127=state.s54&~state.s0; state.s127=state.s127&state.s30; state.s99=state.s54&~state.s0;
		state.s13=state.s13&~state.s49; state.s13=state.s153^state.s13; state.s13=state.s134|state.s13;
		// s36 absorbs s13. On the next line s105 absorbs s150, and from then on s105 selects among
		// the s34, s26, s160 and s86 cases.
		state.s13=state.s72^state.s13; state.s36=state.s13^state.s36; state.s151=state.s151&~state.s49;
		state.s151=state.s126^state.s151; state.s150=state.s151^state.s150; state.s105=state.s150^state.s105;
		state.s150=state.s105&state.s160; state.s150=state.s150&~state.s2; state.s151=state.s160^state.s105;
		state.s151=state.s2|state.s151; state.s126=state.s105&state.s34; state.s126=state.s33^state.s126;
		state.s33=state.s126&~state.s2; state.s13=state.s105&state.s114; state.s13=state.s2|state.s13;
		state.s72=state.s105&~state.s92; state.s72=state.s86^state.s72; state.s112=state.s72^state.s112;
		state.s112=state.s112&~state.s10; state.s112=state.s150^state.s112; state.s150=state.s105&~state.s34;
		state.s150=state.s86^state.s150; state.s13=state.s150^state.s13; state.s150=state.s105&state.s34;
		// s105&s34 XOR s34 equals s34&~s105, which is then ORed with s2.
		state.s150=state.s34^state.s150; state.s150=state.s2|state.s150; state.s162=state.s105&state.s162;
		state.s151=state.s162^state.s151; state.s151=state.s151|state.s10; state.s162=state.s105&state.s34;
		state.s162=state.s160^state.s162; state.s162=state.s162&~state.s2; state.s162=state.s126^state.s162;
		state.s162=state.s162&~state.s10; state.s162=state.s13^state.s162; state.s13=state.s2|state.s105;
		state.s13=state.s10&state.s13; state.s126=state.s105&~state.s86; state.s126=state.s34^state.s126;
		state.s153=state.s2|state.s126; state.s80=state.s105&~state.s34; state.s80=state.s2|state.s80;
		state.s80=state.s126^state.s80; state.s92=state.s105&~state.s92; state.s92=state.s160^state.s92;
		state.s126=state.s105&state.s160; state.s126=state.s26^state.s126; state.s126=state.s2|state.s126;
		state.s126=state.s72^state.s126; state.s101=state.s126^state.s101; state.s126=state.s105&~state.s26;
		state.s126=state.s86^state.s126; state.s150=state.s126^state.s150; state.s13=state.s150^state.s13;
		state.s150=state.s10|state.s150; state.s150=state.s80^state.s150; state.s33=state.s126^state.s33;
		state.s33=state.s33|state.s10; state.s33=state.s92^state.s33; state.s92=state.s105&~state.s160;
		state.s92=state.s34^state.s92; state.s92=state.s92&~state.s2; state.s151=state.s92^state.s151;
		state.s114=state.s105&state.s114; state.s114=state.s160^state.s114; state.s153=state.s114^state.s153;
		state.s164=state.s153^state.s164; state.s58=state.s88&~state.s58; state.s58=state.s129^state.s58;
		state.s35=state.s58^state.s35; state.s161=state.s35|state.s161; state.s161=state.s133^state.s161;
		state.s161=state.s161&state.s43; state.s65=state.s65&~state.s35; state.s65=state.s108^state.s65;
		state.s75=state.s35|state.s75; state.s75=state.s97^state.s75; state.s97=state.s19&~state.s35;
		state.s108=state.s19&~state.s97; state.s133=state.s3|state.s108; state.s58=state.s27|state.s108;
		state.s108=state.s27|state.s108; state.s108=state.s57&state.s108; state.s129=state.s97&~state.s27;
		state.s129=state.s97^state.s129; state.s129=state.s57&state.s129; state.s157=state.s157&~state.s35;
		state.s157=state.s152^state.s157; state.s161=state.s157^state.s161; state.s6=state.s161^state.s6;
		// (s6|s122)^s122 equals s6&~s122. s157 and s161 both keep that value masked by s60.
		state.s161=state.s6|state.s122; state.s161=state.s122^state.s161; state.s157=state.s161&state.s60;
		state.s161=state.s161&state.s60; state.s152=state.s60&~state.s6; state.s152=state.s52&~state.s152;
		state.s88=state.s6|state.s122; state.s153=state.s88&~state.s60; state.s88=state.s60|state.s88;
		state.s114=state.s35^state.s27; state.s114=state.s57&state.s114; state.s160=state.s35&~state.s27;
		state.s160=state.s19^state.s160; state.s160=state.s57&~state.s160; state.s160=state.s19^state.s160;
		state.s160=state.s3|state.s160; state.s160=state.s129^state.s160; state.s160=state.s160&~state.s11;
		state.s130=state.s35|state.s130; state.s130=state.s59^state.s130; state.s130=state.s43&~state.s130;
		state.s130=state.s65^state.s130; state.s135=state.s130^state.s135; state.s151=state.s151&~state.s135;
		state.s151=state.s13^state.s151; state.s39=state.s151^state.s39; state.s101=state.s101&~state.s135;
		state.s101=state.s164^state.s101; state.s45=state.s101^state.s45; state.s101=state.s2&~state.s135;
		state.s112=state.s135|state.s112; state.s112=state.s162^state.s112; state.s134=state.s112^state.s134;
		state.s33=state.s135|state.s33; state.s33=state.s150^state.s33; state.s33=state.s33^state.s43;
		state.s125=state.s125&~state.s135; state.s76=state.s35|state.s76; state.s76=state.s107^state.s76;
		// s107 = s35^s19 goes into s159. s112 = s35&~s19 goes into s93 and the s108 chain masked
		// by s3.
		state.s76=state.s76&state.s43; state.s107=state.s35^state.s19; state.s159=state.s107^state.s159;
		state.s150=state.s159^state.s57; state.s159=state.s57|state.s159; state.s112=state.s35&~state.s19;
		state.s162=state.s112^state.s27; state.s162=state.s162^state.s57; state.s93=state.s112^state.s93;
		state.s108=state.s93^state.s108; state.s108=state.s108&~state.s3; state.s164=state.s112&~state.s27;
		state.s151=state.s112&~state.s27; state.s151=state.s97^state.s151; state.s58=state.s112^state.s58;
		// s13 is reused three times in a row, each value read before the next write. The last
		// values left in scratch fields such as s13 and s130 stay in the state after return.
		state.s13=state.s57&~state.s58; state.s13=state.s151^state.s13; state.s108=state.s13^state.s108;
		state.s58=state.s57&state.s58; state.s13=state.s35&~state.s27; state.s13=state.s97^state.s13;
		state.s114=state.s13^state.s114; state.s114=state.s114&~state.s3; state.s13=state.s35&~state.s27;
		state.s13=state.s57&~state.s13; state.s151=state.s27|state.s35; state.s151=state.s97^state.s151;
		state.s130=state.s151|state.s57;
    }
}
