package unnamed;

/**
 * The port that a UsbSerialDriver opens: writes go to the driver, and what the driver reads goes to
 * the ResponseListener.
 */
public class SerialPort
{
	private final UsbSerialDriver driver;
	private ResponseListener responseListener = null;

	SerialPort(UsbSerialDriver driver)
	{
		this.driver = driver;
	}

	public void setResponseListener(ResponseListener responseListener)
	{
		this.responseListener = responseListener;
	}

	public void write(byte[] data)
	{
		driver.write(data);
	}

	void receive(byte[] data)
	{
		if (responseListener != null)
		{
			responseListener.onData(0, data);
		}
	}

	/**
	 * The USB device's name.
	 */
	public String getName()
	{
		return driver.device.getDeviceName();
	}

	public void close()
	{
		driver.stop();
	}
}
