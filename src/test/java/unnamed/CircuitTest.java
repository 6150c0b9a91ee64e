/*
 * Fills every declared field of CipherState with seeded words, runs one circuit's transform with
 * null arguments, and asserts an equality or a bit-level property on the words it leaves behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

/**
 * Each circuit on a state of chosen words, checked against a relation that its comments state.
 */
public class CircuitTest
{
	/**
	 * With wholeLanes each word is all zeros or all ones; otherwise it is any long. Every declared
	 * field must accept a long through setLong from this package, or the call throws.
	 */
	private static CipherState state(boolean wholeLanes) throws IllegalAccessException
	{
		CipherState state = new CipherState();
		// A fixed seed gives the same words on every run, so a failure repeats.
		Random random = new Random(7);
		for (Field field : CipherState.class.getDeclaredFields())
		{
			field.setLong(state, wholeLanes ? (random.nextBoolean() ? -1L : 0L) : random.nextLong());
		}
		return state;
	}

	@Test
	public void bitsliceTransformLeavesItsLastWrite() throws Exception
	{
		CipherState state = state(false);
		new BitsliceTransform(state).transform(null, null);
		assertEquals(state.s151 | state.s57, state.s130);
	}

	@Test
	public void bitslicedRoundLeavesW162EqualToW116() throws Exception
	{
		CipherState state = state(false);
		new BitslicedRound(state).transform(null, null);
		assertEquals(state.w116, state.w162);
	}

	@Test
	public void roundFunctionLeavesWsEqualToWaW() throws Exception
	{
		CipherState state = state(false);
		new RoundFunction(state).transform(null, null);
		assertEquals(state.waW, state.wS);
	}

	@Test
	public void roundTransformLeavesTwoEqualPairs() throws Exception
	{
		CipherState state = state(false);
		new RoundTransform(state).transform(null, null);
		assertEquals(state.w125, state.w123);
		assertEquals(state.w48, state.w118);
	}

	@Test
	public void spongeRoundKeepsEachBitPositionApart() throws Exception
	{
		// Words that are all ones or all zeros stay so, since no bit reaches another position.
		CipherState state = state(true);
		new SpongeRound(state).transform(null, null);
		for (Field field : CipherState.class.getDeclaredFields())
		{
			long word = field.getLong(state);
			// The field name is the failure message, so the word that broke the rule is named.
			assertTrue(field.getName(), word == 0L || word == -1L);
		}
	}
}
