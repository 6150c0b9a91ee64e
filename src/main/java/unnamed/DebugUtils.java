package unnamed;

public class DebugUtils
{
	/**
	 * When true, the drivers print what they receive.
	 */
	public static boolean enabled = false;

	/**
	 * Each byte as two hex digits, separated by spaces: {0x41, 0x03} gives "41 03".
	 */
	public static String bytesToString(byte[] data)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < data.length; i += 1)
		{
			if (i > 0)
			{
				text.append(' ');
			}
			text.append(String.format("%02X", data[i]));
		}
		return text.toString();
	}
}
