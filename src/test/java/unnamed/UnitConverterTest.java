/*
 * Checks UnitConverter's static rules directly, without Android: D.MMSS splitting and conversion,
 * angle formatting, fixed-width input normalizing and angle validity.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The angle rules that the turn screen rests on.
 */
public class UnitConverterTest
{
	@Test
	public void dmsIsSplitAndFormatted()
	{
		assertArrayEquals(new double[] { 12, 30, 45 }, UnitConverter.splitDms(12.3045), 1e-6);
		// 12.3045 reads as 12°30'45", so 12 + 30/60 + 45/3600 = 12.5125; the sign applies to the
		// whole value.
		assertEquals(12.5125, UnitConverter.dmsToDegrees(12.3045), 1e-9);
		assertEquals(-12.5125, UnitConverter.dmsToDegrees(-12.3045), 1e-9);
		assertEquals(-12.5, UnitConverter.dmsToDegrees(-12.3), 1e-9);
		assertEquals("-12\u00B030'45\"", UnitConverter.formatDms(-12.3045));
		assertEquals("12.5000 g", UnitConverter.formatAngle(12.5, "grad"));
		assertEquals("3200.000 mil", UnitConverter.formatAngle(3200, "mils"));
	}

	@Test
	public void normalizedInputIsSignedAndFixedWidth()
	{
		assertEquals("+045.5000", UnitConverter.normalizeAngleInput("45.5"));
		assertEquals("-045.5000", UnitConverter.normalizeAngleInput("-45.5"));
		// An angle above 360, text that isn't a number and empty input all give the empty string.
		assertEquals("", UnitConverter.normalizeAngleInput("360.5"));
		assertEquals("", UnitConverter.normalizeAngleInput("abc"));
		assertEquals("", UnitConverter.normalizeAngleInput(""));
	}

	@Test
	public void validAnglesKeepTheirRangeAndMinuteSecondLimits()
	{
		assertTrue(UnitConverter.isValidAngle("-359.5959", 0));
		assertFalse(UnitConverter.isValidAngle("-10", 1));
		assertFalse(UnitConverter.isValidAngle("360.1", 0));
		// Sixty minutes here, and sixty seconds on the next line, break the D.MMSS limits.
		assertFalse(UnitConverter.isValidAngle("12.6000", 0));
		assertFalse(UnitConverter.isValidAngle("12.0060", 0));
		assertFalse(UnitConverter.isValidAngle("x", 0));
	}
}
