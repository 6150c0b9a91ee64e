/*
 * Static helpers that convert and format angles and distances. A DMS angle is packed as a decimal
 * number D.MMSS, so 12.3045 means 12°30'45". splitDms unpacks it, dmsToDegrees turns it into
 * decimal degrees, and formatDms prints it. The formatters pick a unit by the first letter of the
 * unit string, and the input helpers check typed angle text.
 */
package unnamed;

import java.util.Locale;

public class UnitConverter
{
	/**
	 * The first letters m, f and i match the tests in formatDistance.
	 */
	public static String[] distanceUnitNames =
	{
		"meter",
		"feet",
		"inch"
	};

	/**
	 * The first letters d, g and m match the tests in formatAngle and heightDifference.
	 */
	public static String[] angleUnitNames =
	{
		"degree",
		"grad",
		"mils"
	};

	/**
	 * Example: 12.3045 splits into 12, 30 and about 45, giving 12 + 0.5 + 0.0125 = 12.5125
	 * degrees.
	 */
	public static double dmsToDegrees(double dms)
	{
		double[] dmsSplit = splitDms(dms);
		double degree = dmsSplit[0];
		degree += (dmsSplit[1] / 60);
		degree += (dmsSplit[2] / 3600);
		return degree;
	}

	public static double degToRadians(double deg)
	{
		// Half a turn is 180 degrees, 200 grad or 3200 mils, each mapped to π.
		return deg/180.0*Math.PI;
	}

	public static double gradToRadians(double grad)
	{
		return grad/200.0*Math.PI;
	}

	public static double milsToRadians(double mils)
	{
		return mils/3200.0*Math.PI;
	}

	public static String formatDistance(double distance, String units)
	{
		// units must be non-empty, since charAt(0) throws on an empty string.
		units = units.toLowerCase();

		if (units.charAt(0) == 'm')
		{
			return String.format(Locale.US, "%.3f m", distance);
		}
		else if (units.charAt(0) == 'f')
		{
			return String.format(Locale.US, "%.3f ft", distance);
		}
		else if (units.charAt(0) == 'i')
		{
			return String.format(Locale.US, "%.4f inch", distance);
		}
		else
		{
			return String.format(Locale.US, "%.3f", distance);
		}
	}

	public static double heightDifference(double verticalAngle, double slopeDistance, String units)
	{
		double verticalRad = 0;

		// Matched case-sensitively without lowercasing; any other prefix is treated as degrees.
		if (units.startsWith("g"))
		{
			verticalRad = gradToRadians(verticalAngle);
		}
		else if (units.startsWith("m"))
		{
			verticalRad = milsToRadians(verticalAngle);
		}
		else
		{
			verticalRad = degToRadians(verticalAngle);
		}

		// Example: a vertical angle of 60 degrees with a slope distance of 10 gives 10 × 0.5 = 5.
		return Math.cos(verticalRad) * slopeDistance;
	}

	public static String formatDms(double deg)
	{
		boolean neg = false;
		if (deg < 0)
		{
			deg = Math.abs(deg);
			neg = true;
		}

		// The input is read as packed D.MMSS, not decimal degrees. Example: 12.3045 gives degs 12,
		// minFrac about 30.45, mins 30 and secs 45, printed as 12°30'45".
		int degs = (int)deg;
		double minFrac = ((deg - degs) + 0.0000001) * 100; // add for rounding error
		int mins = (int)minFrac;
		int secs = (int)((minFrac - mins + 0.001) * 100);

		if (neg)
		{
			return String.format(
				Locale.US, "-%d%c%02d'%02d\"",
				degs, (char)0x00B0, mins, secs);
		}
		else
		{
			return String.format(
				Locale.US, "%d%c%02d'%02d\"",
				degs, (char)0x00B0, mins, secs);
		}
	}

	public static String formatAngle(double angle, String units)
	{
		units = units.toLowerCase();

		if (units.charAt(0) == 'd')
		{
			// Passes the value on as packed DMS, not as decimal degrees.
			return formatDms(angle);
		}
		else if (units.charAt(0) == 'g')
		{
			return String.format(Locale.US, "%.4f g", angle);
		}
		else if (units.charAt(0) == 'm')
		{
			return String.format(Locale.US, "%.3f mil", angle);
		}
		else
		{
			return String.format(Locale.US, "%.4f", angle);
		}
	}

	/**
	 * Returns "" for empty or unparsable input, or for values outside ±360. Otherwise there is a
	 * sign and three integer digits: 12.5 becomes "+012.5000" and -12.5 becomes "-012.5000".
	 */
	public static String normalizeAngleInput(String inputStr)
	{
		String outputStr = "";
		double inputDbl = 0;

		if (inputStr.length() > 0)
		{
			try
			{
				inputDbl = Double.parseDouble(inputStr);
				if (inputDbl < -360 || inputDbl > 360)
				{
					return "";
				}
			}
			catch (Exception ex)
			{
				return "";
			}

			try
			{
				if (inputDbl < 0)
				{
					outputStr = String.format(Locale.US, "%09.4f", inputDbl);
				}
				else
				{
					outputStr = String.format(Locale.US, "+%08.4f", inputDbl);
				}
			}
			catch (NumberFormatException ex)
			{
			}
		}

		return outputStr;
	}

	/**
	 * type 0 allows -360 to 360; any other type allows 0 to 360. The four decimals are read as
	 * MMSS, and each pair must be at most 59. Example: 10.6030 is rejected because its minutes are
	 * 60.
	 */
	public static boolean isValidAngle(String inputStr, int type)
	{
		double inputDbl = 0;
		String minutesText = "";
		String secondsText = "";
		int minutes = 0;
		int seconds = 0;

		if (inputStr.length() > 0)
		{
			try
			{
				inputDbl = Double.parseDouble(inputStr);
				if (type == 0)
				{
					if (inputDbl < -360 || inputDbl > 360)
					{
						return false;
					}
				}
				else
				{
					if (inputDbl < 0 || inputDbl > 360)
					{
						return false;
					}
				}
			}
			catch (Exception ex)
			{
				return false;
			}

			try
			{
				String angleVal = String.format(Locale.US, "%.4f", inputDbl);
				// Rounding to four decimals first guarantees that both two-digit pairs exist.
				minutesText = angleVal.substring(angleVal.indexOf(".") + 1);
				secondsText = minutesText.substring(2, 4);
				minutesText = minutesText.substring(0, 2);

				minutes = Integer.parseInt(minutesText);
				seconds = Integer.parseInt(secondsText);

				if (minutes > 59 || minutes < 0 || seconds > 59 || seconds < 0)
				{
					return false;
				}
			}
			catch (NumberFormatException ex)
			{
				return false;
			}

			return true;
		}

		return false;
	}

	public static double[] splitDms(double dmsNumber)
	{
		double[] output = new double[3];
		int degree = (int)dmsNumber;
		double minFrac = (dmsNumber - degree) * 100;
		// The nudge follows the sign, so a negative value is pushed away from zero as well.
		// Example: -12.3045 gives -12, -30 and about -45, and dmsToDegrees then sums to -12.5125.
		minFrac += Math.signum(dmsNumber) * 0.00000000001; // compensate for floating-point rounding
		int minutes = (int)minFrac;
		double secFrac = (minFrac - minutes) * 100;
		output[0] = degree;
		output[1] = minutes;
		output[2] = secFrac;

		return output;
	}
}
