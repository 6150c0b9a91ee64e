/*
 * Indexed by the saved parityoptions position; the default 0 is no parity.
 */
package unnamed;

public enum Parity
{
	PARITY_NONE,
	PARITY_ODD,
	PARITY_EVEN
}
