package unnamed;

/**
 * Takes the bytes that a link has read.
 */
public interface ResponseListener
{
	void onData(int status, byte[] data);
}
