/*
 * Lets a driver report a numbered error with text, or an opened SerialPort.
 */
package unnamed;

public interface ConnectionListener
{
	void onError(int error, String message);
	void onConnected(SerialPort port);
}
