/*
 * Base class for USB serial drivers. It holds the connection, endpoints and line settings that
 * subclasses fill in through open and configure. startReading runs this object's loop on a new
 * thread. The loop bulk-reads into a shared 4096-byte buffer, passes a copy of each read to
 * onDataReceived, sleeps delayMs and waits while paused. stop clears running, so the loop ends
 * after its current transfer, which takes at most about 1 s.
 */
package unnamed;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.nio.ByteBuffer;
import java.util.Arrays;

abstract class UsbSerialDriver implements Runnable
{
	protected SerialPort port;
	protected UsbInterface usbInterface;
	protected ConnectionListener listener;
	/**
	 * running and paused are volatile so the reader thread sees changes made by other threads.
	 */
	protected volatile boolean running = true;
	/**
	 * Defaults that configure compares against when deciding whether to send settings.
	 */
	protected BaudRate baudRate = BaudRate.BAUD_9600;
	protected DataBits dataBits = DataBits.DATA_8_BIT;
	protected Parity parity = Parity.PARITY_NONE;
	protected StopBits stopBits = StopBits.STOP_1_BIT;
	protected UsbManager usbManager;
	protected UsbDeviceConnection connection;
	protected UsbEndpoint inEndpoint;
	protected UsbEndpoint outEndpoint;
	protected UsbDevice device;
	protected ByteBuffer readBuffer;
	protected ByteBuffer writeBuffer;
	protected volatile boolean paused = false;
	protected int delayMs;

	UsbSerialDriver(ConnectionListener listener, UsbManager usbManager, int delayMs)
	{
		this.listener = listener;
		this.usbManager = usbManager;
		this.delayMs = delayMs;
		// The same size as the length each bulk transfer requests.
		readBuffer = ByteBuffer.allocate(4096);
		readBuffer.clear();
	}

	protected void startReading()
	{
		Thread readerThread = new Thread(this);
		readerThread.start();
	}

	void stop()
	{
		this.running = false;
	}

	abstract void configure(BaudRate rate, DataBits data, Parity parity, StopBits stop, boolean override);
	abstract boolean open(UsbDevice selectedDevice);
	abstract void onDataReceived(byte[] data);
	abstract void write(byte[] data);

	@Override
	public void run()
	{
		while (this.running)
		{
			try
			{
				int recvByteCount = connection.bulkTransfer(
					inEndpoint,
					readBuffer.array(),
					4096,
					1000);

				if (recvByteCount > 0)
				{
					// A copy is taken because the buffer is overwritten by the next transfer.
					byte[] readBuf = Arrays.copyOf(readBuffer.array(), recvByteCount);
					onDataReceived(readBuf);
					try
					{
						Thread.sleep(delayMs);
					}
					catch (InterruptedException ex)
					{
						ex.printStackTrace();
					}
				}

				while (paused)
				{
					try
					{
						Thread.sleep(100);
					}
					catch (InterruptedException ex)
					{
						ex.printStackTrace();
					}
				}
			}
			catch (Exception exp)
			{
				// Any exception, such as a null connection before open, is printed and the loop
				// continues while running is true.
				exp.printStackTrace();
			}
		}
	}
}
