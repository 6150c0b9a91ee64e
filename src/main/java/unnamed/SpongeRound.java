/*
 * Applies one fixed boolean circuit to the fields of a shared CipherState, as this package's
 * BlockTransform step. The constructor keeps the state object, and each transform call rewrites
 * its fields in place through one straight-line run of XOR, AND, OR, AND-NOT and NOT statements,
 * with no branches, loops, shifts or arithmetic. Because only bitwise operators appear, bit k of
 * every field after the call depends only on bit k of the fields before it, so the same function
 * runs on every bit position at once. Fields serve as inputs, as accumulators updated with ^=, and
 * as scratch values that are overwritten and reused. Statement order therefore fixes the result,
 * and the values left at the end feed the next call.
 */
package unnamed;

/**
 * Carries no state of its own besides the CipherState reference. The result of transform therefore
 * depends only on the field values held by that object when the call starts, and two instances
 * built around one CipherState act on the same fields.
 */
final class SpongeRound implements BlockTransform
{
    /**
     * The reference never changes, but the object it points to is rewritten on every transform call.
     * Values pass between steps only through its fields.
     */
    final CipherState state;

    /**
     * Keeps the given object rather than a copy, so every update made by transform is visible to any
     * other code holding the same CipherState. A null state makes the first transform throw
     * NullPointerException.
     */
    SpongeRound(CipherState state)
    {
        this.state = state;
    }

    /**
     * Every call executes the same statements in the same order whatever the field values, since
     * nothing in the body branches or loops, and the method returns nothing: its only effect is
     * the new contents of state. The result is a fixed function of the starting fields, so two
     * CipherState objects with equal fields stay equal after one call each.
     */
    @Override
    public void transform(byte[] x, byte[] y)
    {
        // Fields read before this call writes them, such as aR, br, C, ao and bt here, carry the
        // values left by the previous call or by whoever filled the state. The aN built by the
        // first three steps matters only through ao, because aN is replaced by M & U before
        // anything reads it again. The form ao = bt & ~ao keeps the bits of bt where ao is clear:
        // bt = 1100 and ao = 1010 in binary give 0100.
        this.state.aN ^= this.state.aR; this.state.aN &= ~this.state.br; this.state.aN ^= this.state.C; this.state.ao ^= this.state.aN; this.state.ao = this.state.bt & ~this.state.ao;
        // U, cv and bt start the call as inputs and are rewritten on this line, and U again
        // further down. Every later statement naming them sees the new value, so moving a
        // statement above this point changes which value it reads. As a worked case for bt = M &
        // ~U, M = 1100 and U = 1010 give 0100.
        this.state.ao ^= this.state.cv; this.state.U ^= this.state.ao; this.state.ao = this.state.U & ~this.state.ci; this.state.cv = this.state.M & this.state.ao; this.state.bt = this.state.M & ~this.state.U;
        // C = U & ci and aR = ci & ~C together make aR equal to ci & ~U. With ci = 1100 and U =
        // 1010, C is 1000 and aR is 0100, the bits of ci not set in U. bB and aN each absorb C
        // right away.
        this.state.aN = this.state.M & this.state.U; this.state.C = this.state.U & this.state.ci; this.state.aR = this.state.ci & ~this.state.C; this.state.bB ^= this.state.C; this.state.aN ^= this.state.C;
        // H must take ay & aN before aN |= ay widens aN. In the other order H would always equal
        // ay, because ay & (aN | ay) is ay.
        this.state.H = this.state.ay & this.state.aN; this.state.aN |= this.state.ay; this.state.cD = this.state.M & this.state.C; this.state.cD ^= this.state.U; this.state.cD |= this.state.ay;
        // aw and aH mix the same cr and ay, once by AND and once by OR, and both absorb the same
        // bB, so at this point aw ^ aH equals cr ^ ay. For example, cr = 1100 and ay = 1010 give
        // an AND of 1000 and an OR of 1110, whose XOR is 0110.
        this.state.cr ^= this.state.C; this.state.aw = this.state.ay & this.state.cr; this.state.aw ^= this.state.bB; this.state.aH = this.state.cr | this.state.ay; this.state.aH ^= this.state.bB;
        // ag is folded from its own starting value with U, ay and the cr updated just above, then
        // masked by ~E. Only after that is cr replaced by U | ci, so ag sees the older cr while
        // the statements below see the new one.
        this.state.ag ^= this.state.U; this.state.ag &= this.state.ay; this.state.ag ^= this.state.cr; this.state.ag &= ~this.state.E; this.state.cr = this.state.U | this.state.ci;
        this.state.bB = this.state.M & ~this.state.cr; this.state.bB ^= this.state.ci; this.state.bB &= this.state.ay; this.state.cF = this.state.M & this.state.cr; this.state.cF ^= this.state.aR;
        // cF is first M & cr XOR aR, and it feeds aQ and bB. It is then set back to M & cr, the
        // same value it had before the XOR, because neither M nor cr changes in between, and it is
        // rebuilt along a second path.
        this.state.aQ = this.state.ay | this.state.cF; this.state.aQ ^= this.state.bp; this.state.bB ^= this.state.cF; this.state.bB &= ~this.state.E; this.state.cF = this.state.M & this.state.cr;
        // cr &= ~ci turns cr = U | ci into U & ~ci. With U = 1010 and ci = 1100, U | ci is 1110,
        // and clearing the bits of ci leaves 0010.
        this.state.cr &= ~this.state.ci; this.state.cF ^= this.state.cr; this.state.cF |= this.state.ay; this.state.bp = this.state.M & ~this.state.cr; this.state.bp ^= this.state.ao;
        this.state.bp &= ~this.state.ay; this.state.aV = this.state.ci & ~this.state.U; this.state.g ^= this.state.aV; this.state.av = this.state.g & ~this.state.ay; this.state.av ^= this.state.bt;
        this.state.av |= this.state.E; this.state.av ^= this.state.aQ; this.state.aQ = this.state.g & ~this.state.ay; this.state.aQ ^= this.state.U; this.state.aQ |= this.state.E;
        // cr is redefined for the third time, now as U ^ ci. The cv and cD updates and the cF, aw
        // and cj chains below read this version, not the OR or AND-NOT forms built above.
        this.state.bt = this.state.M & this.state.aV; this.state.bt ^= this.state.cr; this.state.bp ^= this.state.bt; this.state.bp |= this.state.E; this.state.cr = this.state.U ^ this.state.ci;
        this.state.cv ^= this.state.cr; this.state.cD ^= this.state.cv; this.state.ag ^= this.state.cD; this.state.cD = this.state.M & ~this.state.cr; this.state.cD ^= this.state.aR;
        this.state.cF ^= this.state.cD; this.state.bp ^= this.state.cF; this.state.cF = this.state.M & ~this.state.cr; this.state.cF ^= this.state.ao; this.state.cF &= this.state.ay;
        // This path ends in cF = ac & ~cF, so the bits of cF that survive are those where ac is
        // set and the path gave zero. ac is still its starting value here and is only XORed with
        // new data much later in this method.
        this.state.cF ^= this.state.g; this.state.cF &= ~this.state.E; this.state.cF ^= this.state.aw; this.state.cF = this.state.ac & ~this.state.cF; this.state.aw = this.state.M & this.state.cr;
        this.state.aw ^= this.state.ao; this.state.aw &= ~this.state.ay; this.state.aw ^= this.state.C; this.state.aw &= ~this.state.E; this.state.aw ^= this.state.aH;
        // bz takes aw by XOR instead of being replaced, so its new value depends on both its
        // starting value and everything computed above. bN, X, ai, by, bU, an and bQ on the next
        // lines read this updated bz, and bz is XORed again and complemented near the end of the
        // method.
        this.state.aw &= this.state.ac; this.state.aw ^= this.state.bp; this.state.bz ^= this.state.aw; this.state.bN &= this.state.bz; this.state.bN ^= this.state.aa;
        this.state.aa = this.state.bz & this.state.bw; this.state.aa ^= this.state.aM; this.state.X &= this.state.bz; this.state.X ^= this.state.i; this.state.X &= this.state.cf;
        this.state.ai |= this.state.bz; this.state.ai ^= this.state.bw; this.state.X ^= this.state.ai; this.state.X ^= this.state.M; this.state.ai = this.state.X & this.state.am;
        // X is split against am into overlapping and disjoint parts. With X = 1100 and am = 1010,
        // ai = X & am is 1000 and i = X & ~am is 0100. bw = am & ~ai reduces to am & ~X and is
        // 0010, aw = X ^ am is 0110, bp = X | am is 1110, and aH = am & ~X repeats bw's 0010.
        this.state.bw = this.state.am & ~this.state.ai; this.state.i = this.state.X & ~this.state.am; this.state.aM = this.state.o & this.state.X; this.state.aw = this.state.X ^ this.state.am; this.state.bp = this.state.am | this.state.X;
        this.state.aH = this.state.am & ~this.state.X; this.state.by = this.state.bz & ~this.state.by; this.state.by ^= this.state.d; this.state.by = this.state.cf & ~this.state.by; this.state.by ^= this.state.bN;
        // by = (y | aI) ^ aI equals y & ~aI: y = 1100 and aI = 1010 give 1110 ^ 1010 = 0100. bN
        // keeps the complement of y as y stands now. y is overwritten later in this method and bN
        // is not, so after the call bN is no longer the complement of y.
        this.state.y ^= this.state.by; this.state.by = this.state.y | this.state.aI; this.state.by ^= this.state.aI; this.state.by &= ~this.state.S; this.state.bN = ~this.state.y;
        this.state.d = this.state.aI & ~this.state.y; this.state.d |= this.state.S; this.state.ao = this.state.aI ^ this.state.y; this.state.g = this.state.ao & this.state.S; this.state.cD = this.state.y | this.state.aI;
        this.state.bU &= this.state.bz; this.state.bU ^= this.state.cm; this.state.bU = this.state.cf & ~this.state.bU; this.state.an = this.state.bz & ~this.state.an; this.state.an ^= this.state.r;
        this.state.bU ^= this.state.an; this.state.aP ^= this.state.bU; this.state.bU = this.state.aP & ~this.state.bs; this.state.an = this.state.aP & ~this.state.bs; this.state.bQ &= this.state.bz;
        this.state.bQ ^= this.state.cj; this.state.bQ = this.state.cf & ~this.state.bQ; this.state.bQ ^= this.state.aa; this.state.Q ^= this.state.bQ; this.state.bQ = this.state.bu & ~this.state.Q;
        // aa keeps the ~Q taken here to the end of the call. Q is rebuilt further down, so the two
        // need not be complements afterwards. cj is then rebuilt from the third form of cr,
        // starting from the same M & ~cr as the cD and cF paths above.
        this.state.aa = ~this.state.Q; this.state.cj = this.state.M & ~this.state.cr; this.state.cj ^= this.state.ci; this.state.cj |= this.state.ay; this.state.cj ^= this.state.bt;
        // br, read as a mask in the method's first statement, now absorbs cF. From here to the
        // update of bF, most statements combine this new br with one field, XOR a second and mask
        // with aT or aF, so br acts as the common selector for that group.
        this.state.bB ^= this.state.cj; this.state.cF ^= this.state.bB; this.state.br ^= this.state.cF; this.state.cB &= ~this.state.br; this.state.cB ^= this.state.cx;
        this.state.cx = this.state.br | this.state.aK; this.state.cx ^= this.state.bv; this.state.cx = this.state.aT & ~this.state.cx; this.state.cx ^= this.state.a; this.state.cx |= this.state.aF;
        this.state.aS &= ~this.state.br; this.state.aS ^= this.state.bI; this.state.aS = this.state.aT & ~this.state.aS; this.state.bM = this.state.br & ~this.state.bM; this.state.bM ^= this.state.ch;
        this.state.bI = this.state.aK & ~this.state.br; this.state.bI ^= this.state.ch; this.state.aO |= this.state.br; this.state.aO ^= this.state.cy; this.state.aO = this.state.aT & ~this.state.aO;
        this.state.aO ^= this.state.bM; this.state.W |= this.state.br; this.state.W ^= this.state.R; this.state.W &= this.state.aT; this.state.W ^= this.state.bI;
        // bC absorbs W, and the following statements cut bC against X, ai, bp, am, i and aH, then
        // mask by o. W, aO, bI, R, bM, cy, aw, ch, a, bv, cF and bB are all overwritten here, so
        // their earlier values survive only through the statements that already read them.
        this.state.W |= this.state.aF; this.state.W ^= this.state.aO; this.state.bC ^= this.state.W; this.state.W = this.state.bC & ~this.state.X; this.state.W ^= this.state.aH;
        this.state.W &= this.state.o; this.state.aO = this.state.bC & ~this.state.X; this.state.aO ^= this.state.X; this.state.W ^= this.state.aO; this.state.bI = this.state.bC & this.state.ai;
        this.state.bI ^= this.state.aw; this.state.aM ^= this.state.bI; this.state.R = this.state.bC & ~this.state.ai; this.state.bM = this.state.R & ~this.state.o; this.state.bM ^= this.state.bI;
        this.state.R |= this.state.o; this.state.R ^= this.state.aO; this.state.aO = this.state.bC & ~this.state.bp; this.state.aO ^= this.state.bp; this.state.aO |= this.state.o;
        this.state.bI = this.state.bC & this.state.bp; this.state.bI ^= this.state.i; this.state.cy = this.state.bC & this.state.X; this.state.cy ^= this.state.aw; this.state.aw = this.state.bC & ~this.state.am;
        this.state.aw ^= this.state.am; this.state.ch = this.state.bC & ~this.state.am; this.state.ch &= ~this.state.o; this.state.ch ^= this.state.aw; this.state.aw = this.state.bC & this.state.ai;
        this.state.a = this.state.bC & this.state.aH; this.state.a ^= this.state.am; this.state.bv = this.state.bC & ~this.state.ai; this.state.bv ^= this.state.aH; this.state.cF = this.state.bC & this.state.i;
        this.state.bB = this.state.bC & this.state.am; this.state.bB ^= this.state.i; this.state.bB &= ~this.state.o; this.state.bB ^= this.state.cy; this.state.cy = this.state.X ^ this.state.bC;
        this.state.cy ^= this.state.o; this.state.bw ^= this.state.bC; this.state.bw = this.state.o & ~this.state.bw; this.state.bw ^= this.state.aw; this.state.bp = this.state.bC & ~this.state.bp;
        this.state.bp |= this.state.o; this.state.bp ^= this.state.a; this.state.ai &= this.state.bC; this.state.ai ^= this.state.am; this.state.ai &= this.state.o;
        // aK is XORed with br, used once by aS, and replaced by br | cz ^ s, which bL takes. It is
        // rebuilt again from cA before ci absorbs it and is then set to ~ci, so only that last
        // value leaves the call.
        this.state.ai ^= this.state.aw; this.state.aK ^= this.state.br; this.state.aS ^= this.state.aK; this.state.aK = this.state.br | this.state.cz; this.state.aK ^= this.state.s;
        this.state.bL ^= this.state.aK; this.state.bL &= ~this.state.aF; this.state.aK = this.state.cA & ~this.state.br; this.state.aK ^= this.state.cC; this.state.ci ^= this.state.aK;
        this.state.aK = ~this.state.ci; this.state.s = this.state.aJ & this.state.br; this.state.s ^= this.state.af; this.state.I ^= this.state.s; this.state.s = this.state.I & ~this.state.bu;
        this.state.a = this.state.bu & ~this.state.I; this.state.i = this.state.I & this.state.bu; this.state.cj = this.state.bu & ~this.state.i; this.state.bt = this.state.I ^ this.state.bu; this.state.r = this.state.bt & this.state.Q;
        this.state.cm = ~this.state.I; this.state.aR = this.state.I | this.state.bu; this.state.cv = this.state.aR & ~this.state.bu; this.state.cb |= this.state.br; this.state.cb ^= this.state.bk;
        this.state.cb &= this.state.aT; this.state.cA = this.state.br & ~this.state.cA; this.state.cA ^= this.state.cC; this.state.be ^= this.state.cA; this.state.cA = this.state.be & this.state.bs;
        this.state.cC = this.state.be & ~this.state.aP; this.state.ck |= this.state.br; this.state.ck ^= this.state.cg; this.state.bO ^= this.state.ck; this.state.bL ^= this.state.bO;
        this.state.u ^= this.state.bL; this.state.t &= this.state.br; this.state.t ^= this.state.cz; this.state.t = this.state.aT & ~this.state.t; this.state.t ^= this.state.cB;
        this.state.t &= ~this.state.aF; this.state.t ^= this.state.aS; this.state.bF ^= this.state.t; this.state.t = this.state.bF & this.state.y; this.state.cg &= ~this.state.br;
        // cx is finished by XOR with cb and U, where U still holds the value it got near the top
        // of the method. cb and cg are then reused as cx | S and cx & S, and as takes ~cx.
        this.state.cg ^= this.state.as; this.state.cb ^= this.state.cg; this.state.cx ^= this.state.cb; this.state.cx ^= this.state.U; this.state.cb = this.state.cx | this.state.S;
        this.state.cg = this.state.cx & this.state.S; this.state.as = ~this.state.cx; this.state.aJ |= this.state.br; this.state.aJ ^= this.state.af; this.state.bT ^= this.state.aJ;
        // U is overwritten with M & ~U, M still being the starting value of the call. From this
        // point U is a scratch value, so a statement moved below this point that reads U gets a
        // different input.
        this.state.aJ = ~this.state.bT; this.state.cr &= this.state.M; this.state.cr ^= this.state.aV; this.state.cr &= this.state.ay; this.state.U = this.state.M & ~this.state.U;
        this.state.U ^= this.state.C; this.state.cr ^= this.state.U; this.state.cr |= this.state.E; this.state.H ^= this.state.U; this.state.cr ^= this.state.H;
        // j absorbs cr here and absorbs cg again near the end, so it is updated twice per call.
        // The statements that follow build ag, H, C, bD, bo, M, ay, bX and others from j, aL, bl,
        // bi and bE.
        this.state.cr = this.state.ac & ~this.state.cr; this.state.cr ^= this.state.ag; this.state.j ^= this.state.cr; this.state.cr = this.state.j | this.state.aL; this.state.ag = this.state.bl | this.state.cr;
        this.state.ag ^= this.state.j; this.state.H = this.state.cr & this.state.bi; this.state.cr = this.state.bi & ~this.state.cr; this.state.cr ^= this.state.ag; this.state.ag = this.state.aL & ~this.state.j;
        this.state.C = this.state.aL & ~this.state.ag; this.state.bD ^= this.state.ag; this.state.bD &= ~this.state.bi; this.state.bD ^= this.state.cc; this.state.bo ^= this.state.ag;
        // M is first written here. Every earlier read of M in this call got the starting value,
        // and every later read gets j & ~aL or one of the values M is reset to further down.
        this.state.M = this.state.j & ~this.state.aL; this.state.ay = this.state.bi & ~this.state.M; this.state.ay ^= this.state.bo; this.state.J ^= this.state.ay; this.state.bX ^= this.state.M;
        this.state.bX = this.state.bi & ~this.state.bX; this.state.bX ^= this.state.C; this.state.bX = this.state.bE & ~this.state.bX; this.state.C = this.state.aL | this.state.M; this.state.ay = this.state.j ^ this.state.aL;
        this.state.bo = this.state.ay & ~this.state.bl; this.state.bo ^= this.state.ay; this.state.bo &= this.state.bi; this.state.bo ^= this.state.cc; this.state.bo = this.state.bE & ~this.state.bo;
        this.state.bo ^= this.state.cr; this.state.bo |= this.state.al; this.state.bf ^= this.state.ay; this.state.cr = this.state.bf & ~this.state.bi; this.state.cr ^= this.state.bf;
        this.state.cc = this.state.bf & this.state.bi; this.state.bf = this.state.bi & ~this.state.bf; this.state.bf ^= this.state.ag; this.state.ag = this.state.bl | this.state.ay; this.state.ag ^= this.state.M;
        this.state.ag = this.state.bi & ~this.state.ag; this.state.M = this.state.ay ^ this.state.bl; this.state.H ^= this.state.M; this.state.bX ^= this.state.H; this.state.bo ^= this.state.bX;
        this.state.A ^= this.state.bo; this.state.bo = this.state.bF & ~this.state.A; this.state.H = this.state.A & this.state.aR; this.state.M = this.state.A & this.state.s; this.state.M ^= this.state.cv;
        this.state.aV = this.state.A & this.state.I; this.state.aV ^= this.state.bt; this.state.aV &= this.state.Q; this.state.af = this.state.A ^ this.state.bF; this.state.aS = this.state.A & this.state.bu;
        this.state.aS ^= this.state.I; this.state.cB = this.state.aS & ~this.state.Q; this.state.cz = this.state.A & ~this.state.I; this.state.cz ^= this.state.s; this.state.cz &= ~this.state.Q;
        this.state.cv = this.state.A & ~this.state.cv; this.state.cv ^= this.state.a; this.state.cv &= ~this.state.Q; this.state.s = this.state.A & ~this.state.i; this.state.s ^= this.state.aR;
        this.state.bL = this.state.A & this.state.bu; this.state.cB ^= this.state.bL; this.state.bL = this.state.A & ~this.state.cj; this.state.bL ^= this.state.bt; this.state.bO = this.state.Q | this.state.bL;
        this.state.ck = this.state.A & ~this.state.I; this.state.ck ^= this.state.bu; this.state.bk = this.state.Q | this.state.ck; this.state.ck |= this.state.Q; this.state.a &= this.state.A;
        this.state.a |= this.state.Q; this.state.ct = this.state.A & this.state.bF; this.state.at = this.state.bF & ~this.state.ct; this.state.ba = this.state.bb & this.state.ct; this.state.bx = this.state.A | this.state.bF;
        // aX = bx & ~bF with bx = A | bF reduces to A & ~bF, the same as bJ, and bR and bY both
        // start as bb & bJ. They separate only through the different updates each gets later. With
        // A = 1100 and bF = 1010, ct is 1000, at is 0010, bx is 1110 and bJ is 0100.
        this.state.aX = this.state.bx & ~this.state.bF; this.state.bJ = this.state.A & ~this.state.bF; this.state.bR = this.state.bb & this.state.bJ; this.state.bY = this.state.bb & this.state.bJ; this.state.ca = this.state.A & ~this.state.cj;
        this.state.ca ^= this.state.aR; this.state.a ^= this.state.ca; this.state.bO ^= this.state.ca; this.state.ca = this.state.A & ~this.state.aR; this.state.ca ^= this.state.aR;
        this.state.ca |= this.state.Q; this.state.ca ^= this.state.H; this.state.H = this.state.A & ~this.state.cj; this.state.au = this.state.Q | this.state.H; this.state.au ^= this.state.bL;
        this.state.bk ^= this.state.H; this.state.H = this.state.A & ~this.state.bt; this.state.bL = this.state.H & ~this.state.Q; this.state.bL ^= this.state.s; this.state.r ^= this.state.H;
        this.state.H = this.state.A & ~this.state.bu; this.state.H ^= this.state.bu; this.state.H &= ~this.state.Q; this.state.H ^= this.state.aS; this.state.aS = this.state.A & ~this.state.I;
        this.state.aS ^= this.state.bt; this.state.ck ^= this.state.aS; this.state.Q = this.state.aS & ~this.state.Q; this.state.Q ^= this.state.M; this.state.cv ^= this.state.aS;
        this.state.aR &= this.state.A; this.state.aR ^= this.state.i; this.state.bQ ^= this.state.aR; this.state.aR = this.state.j & ~this.state.bl; this.state.i = this.state.aR & this.state.bi;
        this.state.i &= this.state.bE; this.state.i ^= this.state.cr; this.state.i |= this.state.al; this.state.cr = this.state.j & this.state.aL; this.state.K ^= this.state.cr;
        this.state.K &= this.state.bi; this.state.cr = this.state.j & ~this.state.bl; this.state.cr ^= this.state.ay; this.state.ag ^= this.state.cr; this.state.ag = this.state.bE & ~this.state.ag;
        // E, read as a mask at the top of the method, absorbs ag here, and the next statements
        // split S against E. With S = 1100 and E = 1010, bX = S & E is 1000, bf = S & ~E is 0100
        // and ay = E & ~S is 0010. aS = E & ~ay reduces to E & S and repeats 1000, s = S | E is
        // 1110, and cr = E | bf equals S | E before its mask by ~cx.
        this.state.ag ^= this.state.bf; this.state.ag &= this.state.al; this.state.ag ^= this.state.bX; this.state.E ^= this.state.ag; this.state.ag = this.state.S ^ this.state.E;
        this.state.bX = this.state.S & this.state.E; this.state.bf = this.state.S & ~this.state.E; this.state.cr = this.state.E | this.state.bf; this.state.cr &= ~this.state.cx; this.state.ay = this.state.E & ~this.state.S;
        this.state.aS = this.state.E & ~this.state.ay; this.state.M = this.state.aS & ~this.state.cx; this.state.bt = this.state.cx | this.state.aS; this.state.s = this.state.S | this.state.E; this.state.bh = ~this.state.E;
        this.state.ar = this.state.bl | this.state.j; this.state.ar ^= this.state.C; this.state.C = this.state.bi | this.state.ar; this.state.C ^= this.state.aR; this.state.C &= this.state.bE;
        // O absorbs i, and i is reset to ~O. O is not written again in this call, and the c block
        // below masks several results with ~O or ORs O into them.
        this.state.C ^= this.state.bD; this.state.i ^= this.state.C; this.state.O ^= this.state.i; this.state.i = ~this.state.O; this.state.K ^= this.state.ar;
        this.state.K &= this.state.bE; this.state.cc ^= this.state.ar; this.state.K ^= this.state.cc; this.state.K &= ~this.state.al; this.state.K ^= this.state.J;
        // m absorbs K, and K, J, cc, ar, C, bD and aR are then rebuilt from m and u. With m = 1100
        // and u = 1010, K = u & ~m is 0010, cc = m ^ u is 0110, ar = m & ~u is 0100, C = ar | u is
        // 1110 and aR = u & m is 1000.
        this.state.m ^= this.state.K; this.state.K = this.state.u & ~this.state.m; this.state.J = this.state.K & ~this.state.bs; this.state.cc = this.state.m ^ this.state.u; this.state.ar = this.state.m & ~this.state.u;
        this.state.C = this.state.ar | this.state.u; this.state.bD = ~this.state.m; this.state.aR = this.state.u & this.state.m; this.state.aN ^= this.state.U; this.state.aQ ^= this.state.aN;
        // aj absorbs aQ and is then read as a common operand by the aQ, av, aN, U, aU, bV and bS
        // chains here, and later by the bG, aD, aY, cB, cb and cp chains. It is overwritten from m
        // and bK near the end, so the value it holds after the call is that scratch result, not
        // this one.
        this.state.aQ &= this.state.ac; this.state.aQ ^= this.state.av; this.state.aj ^= this.state.aQ; this.state.aQ = this.state.aj & ~this.state.aW; this.state.aQ ^= this.state.bG;
        this.state.av = this.state.aj & ~this.state.N; this.state.av ^= this.state.b; this.state.av &= ~this.state.p; this.state.av ^= this.state.aD; this.state.aN = this.state.aj & ~this.state.N;
        this.state.aN ^= this.state.N; this.state.aN |= this.state.F; this.state.U = this.state.aj & this.state.bG; this.state.U ^= this.state.N; this.state.aU = this.state.aj & this.state.cp;
        this.state.aU ^= this.state.bZ; this.state.bj ^= this.state.aU; this.state.aU = this.state.aj & ~this.state.bG; this.state.aU ^= this.state.b; this.state.aq = this.state.aj & this.state.cp;
        this.state.aN ^= this.state.aq; this.state.aN &= this.state.x; this.state.aq = this.state.aj & ~this.state.cE; this.state.aq |= this.state.p; this.state.aq ^= this.state.U;
        this.state.U = this.state.aj & ~this.state.aW; this.state.U ^= this.state.bZ; this.state.n = this.state.aj & this.state.cp; this.state.n ^= this.state.aW; this.state.n |= this.state.F;
        // cd takes the new bV and then serves, with aI, y and S, as an operand of the following
        // block. bV itself is rebuilt from cd at once and again from bc before the block ends.
        this.state.bV = this.state.aj & ~this.state.bV; this.state.bV ^= this.state.bA; this.state.cd ^= this.state.bV; this.state.bV = this.state.cd & this.state.aI; this.state.bV &= ~this.state.y;
        this.state.bV ^= this.state.aI; this.state.g ^= this.state.bV; this.state.bA = this.state.aI & ~this.state.cd; this.state.bA &= ~this.state.y; this.state.bA ^= this.state.aI;
        this.state.bH = this.state.cd & ~this.state.aI; this.state.bm = this.state.bH & ~this.state.y; this.state.bm ^= this.state.bH; this.state.by ^= this.state.bm; this.state.bm = this.state.y | this.state.bH;
        this.state.bm ^= this.state.aI; this.state.bH |= this.state.y; this.state.aB = this.state.cd | this.state.aI; this.state.aB ^= this.state.y; this.state.aB &= this.state.S;
        this.state.bc = this.state.cd & ~this.state.y; this.state.bc ^= this.state.aI; this.state.bW = this.state.S | this.state.bc; this.state.bW ^= this.state.bV; this.state.bV = this.state.bc & ~this.state.S;
        this.state.bV ^= this.state.aI; this.state.aB ^= this.state.bc; this.state.bc = ~this.state.cd; this.state.aC = this.state.cd ^ this.state.aI; this.state.cD ^= this.state.aC;
        this.state.ah = this.state.S | this.state.cD; this.state.ah ^= this.state.bH; this.state.cD &= ~this.state.S; this.state.bH = this.state.y | this.state.aC; this.state.bH ^= this.state.cd;
        this.state.q = this.state.S | this.state.bH; this.state.q ^= this.state.aI; this.state.bH |= this.state.S; this.state.bH ^= this.state.bm; this.state.bm = this.state.y | this.state.aC;
        // aI, read throughout the block above, is overwritten here: (bm & ~S) ^ bm leaves bm & S,
        // so bm = 1100 and S = 1010 make aI 1000. Statements below this point that name aI read
        // this new value.
        this.state.bm ^= this.state.aI; this.state.aI = this.state.bm & ~this.state.S; this.state.aI ^= this.state.bm; this.state.bm = this.state.aC ^ this.state.y; this.state.d ^= this.state.bm;
        this.state.bm = this.state.aC & ~this.state.y; this.state.bm ^= this.state.cd; this.state.cD ^= this.state.bm; this.state.aC &= this.state.S; this.state.aC ^= this.state.ao;
        // c absorbs bS, and the long block that follows cuts c against bF, y, bT, bb, k, bx and
        // bJ, then masks many results by ~O or I. Fields such as ct, bx, bq, ao and t are
        // reassigned several times inside it, so each read takes whichever assignment most
        // recently precedes it.
        this.state.cd &= ~this.state.S; this.state.cd ^= this.state.bA; this.state.bS = this.state.aj & ~this.state.bS; this.state.bS ^= this.state.cq; this.state.c ^= this.state.bS;
        this.state.bS = this.state.bb & this.state.c; this.state.bS ^= this.state.af; this.state.cq = this.state.bF & this.state.c; this.state.aX |= this.state.c; this.state.aX ^= this.state.bo;
        this.state.bA = this.state.c & ~this.state.y; this.state.ao = this.state.bA ^ this.state.bF; this.state.bm = this.state.bF & this.state.bA; this.state.bm ^= this.state.bA; this.state.bm &= this.state.bT;
        this.state.bA = this.state.bx & ~this.state.c; this.state.bA ^= this.state.bJ; this.state.ax = this.state.c | this.state.at; this.state.ax = this.state.k & ~this.state.ax; this.state.ct ^= this.state.c;
        this.state.ba ^= this.state.ct; this.state.ba = this.state.k & ~this.state.ba; this.state.ba ^= this.state.bS; this.state.bS = this.state.c | this.state.bx; this.state.bS ^= this.state.bx;
        this.state.bR ^= this.state.bS; this.state.bR &= this.state.k; this.state.ct = this.state.c | this.state.y; this.state.cn = this.state.bF & ~this.state.ct; this.state.cn ^= this.state.ct;
        this.state.cn |= this.state.bT; this.state.bm ^= this.state.ct; this.state.bq = this.state.bF & this.state.ct; this.state.aZ = this.state.bT | this.state.ct; this.state.z = this.state.bF & this.state.ct;
        this.state.z ^= this.state.y; this.state.cn ^= this.state.z; this.state.cn &= ~this.state.O; this.state.ct &= ~this.state.y; this.state.z = this.state.bo & ~this.state.c;
        // bd holds ~c as c stands now. c is rebuilt from bJ, bb, k and aU further down, so bd need
        // not be its complement after the call.
        this.state.z ^= this.state.af; this.state.bP = this.state.bb & ~this.state.z; this.state.az = this.state.bb & this.state.z; this.state.bd = ~this.state.c; this.state.cG = this.state.c | this.state.bx;
        this.state.cG ^= this.state.at; this.state.cG &= this.state.bb; this.state.cG ^= this.state.aX; this.state.aX = this.state.c | this.state.bF; this.state.aX ^= this.state.bx;
        this.state.co = this.state.bb & ~this.state.aX; this.state.ak = this.state.y & ~this.state.c; this.state.cH = this.state.bF & this.state.ak; this.state.cH &= ~this.state.bT; this.state.cI = this.state.bT | this.state.ak;
        this.state.cI ^= this.state.ao; this.state.ao = this.state.bF & this.state.ak; this.state.ak &= this.state.bT; this.state.cJ = this.state.bJ & ~this.state.c; this.state.cJ = this.state.k & ~this.state.cJ;
        this.state.cK = this.state.c ^ this.state.y; this.state.cL = this.state.cK & ~this.state.bT; this.state.cM = this.state.bF & ~this.state.cK; this.state.cM ^= this.state.y; this.state.ak ^= this.state.cM;
        this.state.ak |= this.state.O; this.state.ak ^= this.state.bm; this.state.ao ^= this.state.cK; this.state.cL ^= this.state.ao; this.state.cL &= ~this.state.O;
        this.state.ao = this.state.bx & ~this.state.c; this.state.ao ^= this.state.af; this.state.ao &= this.state.bb; this.state.ao ^= this.state.z; this.state.ax ^= this.state.ao;
        this.state.ax |= this.state.I; this.state.af &= ~this.state.c; this.state.az ^= this.state.af; this.state.at |= this.state.c; this.state.at ^= this.state.bF;
        this.state.ao = this.state.at | this.state.bb; this.state.ao ^= this.state.z; this.state.cJ ^= this.state.ao; this.state.ax ^= this.state.cJ; this.state.T ^= this.state.ax;
        this.state.bP ^= this.state.at; this.state.bx &= ~this.state.c; this.state.bx ^= this.state.bF; this.state.co ^= this.state.bx; this.state.bx &= ~this.state.bb;
        this.state.bx ^= this.state.aX; this.state.bR ^= this.state.bx; this.state.bR |= this.state.I; this.state.bx = this.state.c & this.state.y; this.state.aX = this.state.bT | this.state.bx;
        this.state.aX ^= this.state.t; this.state.aX |= this.state.O; this.state.bq ^= this.state.bx; this.state.t = this.state.bF & this.state.bx; this.state.at = this.state.O | this.state.t;
        this.state.aX ^= this.state.t; this.state.t = this.state.bF & ~this.state.bx; this.state.t ^= this.state.c; this.state.t &= ~this.state.bT; this.state.t ^= this.state.bq;
        this.state.bq = this.state.bF & ~this.state.bx; this.state.bq |= this.state.bT; this.state.bq ^= this.state.cK; this.state.at ^= this.state.bq; this.state.cq ^= this.state.bx;
        this.state.bq = this.state.bF & ~this.state.bx; this.state.bq ^= this.state.y; this.state.cH ^= this.state.bq; this.state.cH &= ~this.state.O; this.state.cH ^= this.state.cI;
        // Three assignments chain through bx: y & ~bx, then bF & ~bx XOR ct, then bT & ~bx, so
        // each step reads the result of the one before. ct is rebuilt only after that, from bF and
        // c.
        this.state.bx = this.state.y & ~this.state.bx; this.state.bx = this.state.bF & ~this.state.bx; this.state.bx ^= this.state.ct; this.state.bx = this.state.bT & ~this.state.bx; this.state.ct = this.state.bF & this.state.c;
        this.state.ct ^= this.state.c; this.state.ct &= ~this.state.bT; this.state.ct ^= this.state.cq; this.state.cq = this.state.bF & ~this.state.c; this.state.cq ^= this.state.bF;
        // y, an operand throughout the c block, is overwritten here from cq, bb, bS, k and cG and
        // folded into bR. Nothing after this point reads y, so this is the value left in the
        // state.
        this.state.y = this.state.cq & ~this.state.bb; this.state.y ^= this.state.bS; this.state.y = this.state.k & ~this.state.y; this.state.y ^= this.state.cG; this.state.bR ^= this.state.y;
        this.state.bR ^= this.state.N; this.state.cq &= this.state.bb; this.state.cq ^= this.state.bA; this.state.cq &= this.state.k; this.state.cq ^= this.state.co;
        // ae absorbs cq and is then complemented in a separate step, so its new value is the NOT
        // of old ae XOR cq. ad, Z, h, cf, bz and aF are finished the same way further down.
        this.state.cq &= ~this.state.I; this.state.cq ^= this.state.ba; this.state.ae ^= this.state.cq; this.state.ae = ~this.state.ae; this.state.bo &= ~this.state.c;
        this.state.bo ^= this.state.A; this.state.bY ^= this.state.bo; this.state.bY = this.state.k & ~this.state.bY; this.state.bY ^= this.state.bP; this.state.bP = this.state.bF & this.state.c;
        this.state.bP ^= this.state.cK; this.state.bx ^= this.state.bP; this.state.cn ^= this.state.bx; this.state.aZ ^= this.state.bP; this.state.aZ &= ~this.state.O;
        this.state.aZ ^= this.state.ct; this.state.bT = this.state.bP & ~this.state.bT; this.state.bT ^= this.state.cM; this.state.bT |= this.state.O; this.state.bT ^= this.state.t;
        this.state.c ^= this.state.bJ; this.state.c = this.state.bb & ~this.state.c; this.state.c ^= this.state.af; this.state.c &= this.state.k; this.state.c ^= this.state.az;
        // bE absorbs c, and bG and aD are rebuilt as aj & ~bG and aj & ~aD, using their old values
        // only as masks.
        this.state.c |= this.state.I; this.state.c ^= this.state.bY; this.state.bE ^= this.state.c; this.state.bG = this.state.aj & ~this.state.bG; this.state.aD = this.state.aj & ~this.state.aD;
        this.state.aD ^= this.state.h; this.state.aD |= this.state.F; this.state.aD ^= this.state.aU; this.state.aD = this.state.x & ~this.state.aD; this.state.aU = this.state.aj & ~this.state.h;
        this.state.c = this.state.aU & ~this.state.p; this.state.c ^= this.state.aj; this.state.n ^= this.state.c; this.state.n = this.state.x & ~this.state.n; this.state.aU |= this.state.p;
        this.state.b &= this.state.aj; this.state.b ^= this.state.N; this.state.b &= this.state.p; this.state.N = this.state.aj & ~this.state.bZ; this.state.N ^= this.state.h;
        this.state.N |= this.state.p; this.state.N ^= this.state.aQ; this.state.N |= this.state.F; this.state.N ^= this.state.aq; this.state.aD ^= this.state.N;
        // Y absorbs aD, and aD is reset to ~Y. Y is read as a mask by the r, bk, bL and cB chains
        // below and then overwritten from bX and ac, so the value left in Y is that later one.
        this.state.Y ^= this.state.aD; this.state.aD = ~this.state.Y; this.state.bZ ^= this.state.aj; this.state.aU ^= this.state.bZ; this.state.bg = this.state.aj & ~this.state.bg;
        // w absorbs bg, and the next statements mostly combine w with a field built in the bC
        // block, as w & ~F or F & w. They then mask with E and XOR another such field, producing
        // the updates of ad, D, bi and Z.
        this.state.bg ^= this.state.aA; this.state.w ^= this.state.bg; this.state.cF = this.state.w & ~this.state.cF; this.state.cF ^= this.state.bM; this.state.aM = this.state.w & ~this.state.aM;
        this.state.aM ^= this.state.aO; this.state.aM &= this.state.E; this.state.W &= this.state.w; this.state.W ^= this.state.bw; this.state.aM ^= this.state.W;
        this.state.ad ^= this.state.aM; this.state.ad = ~this.state.ad; this.state.bv &= this.state.w; this.state.bv ^= this.state.bp; this.state.aH &= this.state.w;
        this.state.aH ^= this.state.R; this.state.aH = this.state.E & ~this.state.aH; this.state.aH ^= this.state.cF; this.state.D ^= this.state.aH; this.state.ch = this.state.w & ~this.state.ch;
        this.state.ch ^= this.state.cy; this.state.aw = this.state.w & ~this.state.aw; this.state.aw ^= this.state.ai; this.state.aw &= this.state.E; this.state.aw ^= this.state.ch;
        this.state.bi ^= this.state.aw; this.state.bI &= this.state.w; this.state.bI ^= this.state.bB; this.state.bI = this.state.E & ~this.state.bI; this.state.bI ^= this.state.bv;
        // e absorbs aY, and the same shape repeats with e: fields built in the A block are
        // combined with e, masked by Y and XORed together to give the updates of h, cf, V and v.
        this.state.Z ^= this.state.bI; this.state.Z = ~this.state.Z; this.state.aY &= this.state.aj; this.state.aY ^= this.state.B; this.state.e ^= this.state.aY;
        this.state.ca = this.state.e & ~this.state.ca; this.state.ca ^= this.state.au; this.state.r &= this.state.e; this.state.r ^= this.state.Q; this.state.r |= this.state.Y;
        this.state.bk = this.state.e & ~this.state.bk; this.state.bk ^= this.state.bQ; this.state.bk &= ~this.state.Y; this.state.bO = this.state.e & ~this.state.bO; this.state.bO ^= this.state.cv;
        this.state.r ^= this.state.bO; this.state.h ^= this.state.r; this.state.h = ~this.state.h; this.state.aV = this.state.e & ~this.state.aV; this.state.aV ^= this.state.H;
        this.state.bL &= this.state.e; this.state.bL ^= this.state.cj; this.state.bL |= this.state.Y; this.state.bL ^= this.state.ca; this.state.cf ^= this.state.bL;
        this.state.cf = ~this.state.cf; this.state.cz = this.state.e & ~this.state.cz; this.state.cz ^= this.state.a; this.state.bk ^= this.state.cz; this.state.V ^= this.state.bk;
        this.state.cB &= this.state.e; this.state.cB ^= this.state.ck; this.state.cB |= this.state.Y; this.state.cB ^= this.state.aV; this.state.v ^= this.state.cB;
        this.state.cB = this.state.aj & ~this.state.aW; this.state.cB ^= this.state.aW; this.state.cu ^= this.state.cB; this.state.cu &= ~this.state.F; this.state.cu ^= this.state.av;
        this.state.cu = this.state.x & ~this.state.cu; this.state.b ^= this.state.cB; this.state.b |= this.state.F; this.state.b ^= this.state.bj; this.state.cu ^= this.state.b;
        // ac absorbs cu. Before this it was read only as a mask, and from here it is split against
        // S, E, ay, bf and ag, with cx, ci and X as further masks, to give the updates of j, br,
        // bz and cb.
        this.state.ac ^= this.state.cu; this.state.cu = this.state.S ^ this.state.ac; this.state.b = this.state.ac | this.state.s; this.state.b ^= this.state.ag; this.state.b |= this.state.cx;
        this.state.bj = this.state.ac | this.state.E; this.state.bj ^= this.state.ag; this.state.M ^= this.state.bj; this.state.bj = this.state.ay & ~this.state.ac; this.state.cr ^= this.state.bj;
        this.state.cr |= this.state.ci; this.state.av = this.state.ac | this.state.ay; this.state.av ^= this.state.E; this.state.aW = this.state.ag & ~this.state.ac; this.state.s |= this.state.ac;
        // Y is overwritten from bX, ac, cx and ci. The version left in the state is this one XOR
        // b, not the value that absorbed aD above.
        this.state.s ^= this.state.S; this.state.aV = this.state.cx | this.state.s; this.state.cb ^= this.state.s; this.state.cb |= this.state.ci; this.state.Y = this.state.bX & ~this.state.ac;
        this.state.Y &= ~this.state.cx; this.state.Y |= this.state.ci; this.state.ck = this.state.ac | this.state.E; this.state.ck ^= this.state.aS; this.state.aS = this.state.ay & ~this.state.ac;
        this.state.aS ^= this.state.ay; this.state.aS |= this.state.cx; this.state.bk = this.state.E & ~this.state.ac; this.state.aS ^= this.state.bk; this.state.bk = this.state.ac | this.state.E;
        this.state.bk ^= this.state.E; this.state.bk &= ~this.state.cx; this.state.bk ^= this.state.aW; this.state.aW = this.state.bf & ~this.state.ac; this.state.aW ^= this.state.bf;
        this.state.cz = this.state.cx | this.state.aW; this.state.cz ^= this.state.cu; this.state.cu = this.state.S & ~this.state.ac; this.state.cu ^= this.state.E; this.state.b ^= this.state.cu;
        this.state.Y ^= this.state.b; this.state.cu &= this.state.cx; this.state.cu ^= this.state.bj; this.state.cb ^= this.state.cu; this.state.cb &= ~this.state.X;
        // S, an operand from the top of this block, is overwritten twice here and finally set to
        // ~ac. Nothing below reads or writes S or ac, so after the call S is exactly the
        // complement of the updated ac.
        this.state.S |= this.state.ac; this.state.S ^= this.state.ay; this.state.aV ^= this.state.S; this.state.S = this.state.ac | this.state.ay; this.state.S &= ~this.state.cx;
        this.state.S ^= this.state.s; this.state.S |= this.state.ci; this.state.S ^= this.state.bk; this.state.cb ^= this.state.S; this.state.cb ^= this.state.aj;
        this.state.cb = ~this.state.cb; this.state.S = ~this.state.ac; this.state.bk = this.state.ay & ~this.state.ac; this.state.bk ^= this.state.bX; this.state.bX = this.state.cx | this.state.bk;
        this.state.bX ^= this.state.aW; this.state.bX &= ~this.state.ci; this.state.bX ^= this.state.M; this.state.bk &= ~this.state.cx; this.state.bk ^= this.state.ck;
        this.state.bk &= ~this.state.ci; this.state.bk ^= this.state.cz; this.state.cz = this.state.bf & ~this.state.ac; this.state.cz ^= this.state.ag; this.state.cg ^= this.state.cz;
        // This is the second XOR update of j in this call, after the one from cr above.
        this.state.cg |= this.state.ci; this.state.cg ^= this.state.aS; this.state.cg |= this.state.X; this.state.cg ^= this.state.bX; this.state.j ^= this.state.cg;
        this.state.cx = this.state.cz & ~this.state.cx; this.state.cx ^= this.state.av; this.state.cr ^= this.state.cx; this.state.cr &= ~this.state.X; this.state.cr ^= this.state.bk;
        // br absorbs cr here, its second update in this call. The first update fed the aT and aF
        // block, and nothing below reads br, so this value is what the first statements of the
        // next transform call on this state mask with.
        this.state.br ^= this.state.cr; this.state.ay |= this.state.ac; this.state.ay ^= this.state.bf; this.state.bt ^= this.state.ay; this.state.bt &= ~this.state.ci;
        this.state.bt ^= this.state.aV; this.state.bt |= this.state.X; this.state.bt ^= this.state.Y; this.state.bz ^= this.state.bt; this.state.bz = ~this.state.bz;
        // G absorbs n and then masks the chains that finish L, aL, aF, P, ap, aG and bH. ci is
        // replaced from q here, and aG absorbs it immediately.
        this.state.cB |= this.state.p; this.state.cB &= ~this.state.F; this.state.cB ^= this.state.aU; this.state.n ^= this.state.cB; this.state.G ^= this.state.n;
        this.state.cL |= this.state.G; this.state.cL ^= this.state.bT; this.state.L ^= this.state.cL; this.state.bH = this.state.G & ~this.state.bH; this.state.bH ^= this.state.g;
        this.state.bH = this.state.ci & ~this.state.bH; this.state.bW &= this.state.G; this.state.bW ^= this.state.aB; this.state.bW &= ~this.state.ci; this.state.cd &= this.state.G;
        this.state.cd |= this.state.ci; this.state.aZ |= this.state.G; this.state.aZ ^= this.state.cn; this.state.aL ^= this.state.aZ; this.state.aI = this.state.G & ~this.state.aI;
        this.state.aI ^= this.state.d; this.state.bW ^= this.state.aI; this.state.aF ^= this.state.bW; this.state.aF = ~this.state.aF; this.state.bH ^= this.state.aI;
        this.state.bH ^= this.state.F; this.state.bH = ~this.state.bH; this.state.ah &= this.state.G; this.state.ah ^= this.state.cD; this.state.cd ^= this.state.ah;
        this.state.P ^= this.state.cd; this.state.ak &= ~this.state.G; this.state.ak ^= this.state.cH; this.state.ap ^= this.state.ak; this.state.q = this.state.G & ~this.state.q;
        this.state.q ^= this.state.by; this.state.ci = this.state.q & ~this.state.ci; this.state.bV = this.state.G & ~this.state.bV; this.state.bV ^= this.state.aC; this.state.ci ^= this.state.bV;
        this.state.aG ^= this.state.ci; this.state.aX &= ~this.state.G; this.state.aX ^= this.state.at; this.state.aX ^= this.state.p; this.state.aX = ~this.state.aX;
        this.state.cp &= this.state.aj; this.state.cp ^= this.state.cE; this.state.cE = this.state.cp & ~this.state.p; this.state.cE ^= this.state.bG; this.state.F = this.state.cE & ~this.state.F;
        // bK absorbs aN and is only read, never written, for the rest of the method, so the final
        // cc = bs | bK and U = ~bK use exactly this value. The block splits bK against bs, be, aP,
        // u, m and cc and finishes with the updates of l and aT.
        this.state.cp |= this.state.p; this.state.cp ^= this.state.U; this.state.F ^= this.state.cp; this.state.aN ^= this.state.F; this.state.bK ^= this.state.aN;
        this.state.aN = this.state.be & ~this.state.bK; this.state.aR &= ~this.state.bK; this.state.aR ^= this.state.u; this.state.aR &= this.state.bs; this.state.F = this.state.aP & this.state.bK;
        this.state.cp = this.state.F & ~this.state.bs; this.state.cp &= this.state.be; this.state.cp = this.state.bC & ~this.state.cp; this.state.U = this.state.C & ~this.state.bK; this.state.U ^= this.state.u;
        this.state.p = this.state.bs | this.state.bK; this.state.cE = this.state.p & ~this.state.be; this.state.p |= this.state.be; this.state.bG = this.state.u & ~this.state.bK; this.state.bG ^= this.state.ar;
        // aj is overwritten here from m and bK and rebuilt through e & ~aj and an XOR with aR. The
        // aj updated earlier in the method is therefore not what remains after the call.
        this.state.bG = this.state.bs & ~this.state.bG; this.state.aj = this.state.m & ~this.state.bK; this.state.aj ^= this.state.u; this.state.aj |= this.state.bs; this.state.aj ^= this.state.cc;
        this.state.aj = this.state.e & ~this.state.aj; this.state.at = this.state.bK | this.state.u; this.state.at ^= this.state.cc; this.state.ci = this.state.at & ~this.state.bs; this.state.ci ^= this.state.U;
        this.state.aR ^= this.state.at; this.state.aj ^= this.state.aR; this.state.aR = this.state.aP & ~this.state.bK; this.state.at = this.state.aR & ~this.state.bs; this.state.at ^= this.state.F;
        this.state.aN ^= this.state.at; this.state.at = this.state.be & this.state.aR; this.state.U = this.state.aR & ~this.state.bs; this.state.cC ^= this.state.U; this.state.cC &= this.state.bC;
        this.state.cC ^= this.state.cE; this.state.cC &= ~this.state.am; this.state.aR ^= this.state.bs; this.state.aR ^= this.state.be; this.state.cE = this.state.bK | this.state.cc;
        this.state.cE ^= this.state.u; this.state.U = this.state.bK | this.state.u; this.state.U ^= this.state.K; this.state.U &= ~this.state.bs; this.state.bV = this.state.bK | this.state.m;
        this.state.bV ^= this.state.u; this.state.bV = this.state.bs & ~this.state.bV; this.state.bV ^= this.state.cc; this.state.bV &= this.state.e; this.state.aC = this.state.bK & ~this.state.bs;
        this.state.aC ^= this.state.F; this.state.K &= ~this.state.bK; this.state.K |= this.state.bs; this.state.K ^= this.state.cE; this.state.bV ^= this.state.K;
        this.state.cc |= this.state.bK; this.state.cc ^= this.state.m; this.state.U ^= this.state.cc; this.state.U &= this.state.e; this.state.U ^= this.state.ci;
        // ci = (U & bu) ^ aj and U = (U | bu) ^ aj share aj, so after these steps ci ^ U equals
        // the earlier U XOR bu. With U = 1100 and bu = 1010, AND gives 1000, OR gives 1110, and
        // their XOR is 0110.
        this.state.ci = this.state.U & this.state.bu; this.state.ci ^= this.state.aj; this.state.l ^= this.state.ci; this.state.U |= this.state.bu; this.state.U ^= this.state.aj;
        // cc and U are both read near the start of this method before any write to them. So the
        // values left here become inputs to the next transform call on the same state.
        this.state.aT ^= this.state.U; this.state.bG ^= this.state.cc; this.state.bG = this.state.e & ~this.state.bG; this.state.cc = this.state.bs | this.state.bK; this.state.U = ~this.state.bK;
    }
}
