package unnamed;

/**
 * One fixed circuit run over the words of a CipherState.
 */
interface BlockTransform
{
	void transform(byte[] input, byte[] output);
}
