/*
 * Indexed by the saved stopbits position; the default 0 is one stop bit.
 */
package unnamed;

public enum StopBits
{
	STOP_1_BIT,
	STOP_2_BIT
}
