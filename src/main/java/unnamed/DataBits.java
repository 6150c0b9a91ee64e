/*
 * Indexed by the saved databits position: 0 is 7 bits, and the default 1 is 8.
 */
package unnamed;

public enum DataBits
{
	DATA_7_BIT,
	DATA_8_BIT
}
