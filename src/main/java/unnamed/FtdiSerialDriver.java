/*
 * Serial driver for a USB device whose bulk reads begin each max-size packet with two status
 * bytes. open picks the first interface that can be claimed and has bulk in and out endpoints. It
 * then calls startReading, which starts the reader thread, sends two vendor requests and forces
 * configure. After that it creates the SerialPort and notifies the listener. The run loop strips
 * the status bytes and passes the payload through onDataReceived to port.receive. configure sets
 * paused so the reader waits while line settings change, and write queues an asynchronous USB
 * request.
 */
package unnamed;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Strips the two status bytes that lead each packet of a read and sets the line parameters
 * through control transfers.
 */
final class FtdiSerialDriver extends UsbSerialDriver
{
	FtdiSerialDriver(ConnectionListener listener, UsbManager usbManager, int delayMs)
	{
		super(listener, usbManager, delayMs);
	}

	/**
	 * Any rate without a case keeps the default, which equals the 9600 value. The result is sent
	 * as wValue of request 0x03.
	 */
	private int baudRateCode(BaudRate rate)
	{
		int nBaudRate = 16696;

		switch(rate)
		{
			case BAUD_300:
				nBaudRate = 10000;
				break;
			case BAUD_600:
				nBaudRate = 5000;
				break;
			case BAUD_1200:
				nBaudRate = 2500;
				break;
			case BAUD_2400:
				nBaudRate = 1250;
				break;
			case BAUD_4800:
				nBaudRate = 625;
				break;
			case BAUD_9600:
				nBaudRate = 16696;
				break;
			case BAUD_14400:
				nBaudRate = 32976;
				break;
			case BAUD_19200:
				nBaudRate = 32924;
				break;
			case BAUD_38400:
				nBaudRate = 49230;
				break;
			case BAUD_57600:
				nBaudRate = 52;
				break;
			case BAUD_115200:
				nBaudRate = 26;
				break;
			case BAUD_230400:
				nBaudRate = 13;
				break;
			case BAUD_460800:
				nBaudRate = 16390;
				break;
		}

		return nBaudRate;
	}

	/**
	 * In the values, the low byte is the data-bit count (8 or 7), odd parity adds 256, other
	 * parity adds 512, and the non-one-stop-bit branch adds 4096. Example: 8 bits, odd, one stop
	 * gives 8 + 256 = 264. Any DataBits other than 8 takes the 7 values.
	 */
	private int lineParamCode(DataBits dataBits, Parity parity, StopBits stopBits)
	{
		int value = 0;

		if (stopBits == StopBits.STOP_1_BIT)
		{
			if (dataBits == DataBits.DATA_8_BIT)
			{
				if (parity == Parity.PARITY_NONE)
				{
					value = 8;
				}
				else if (parity == Parity.PARITY_ODD)
				{
					value = 264;
				}
				else
				{
					value = 520;
				}
			}
			else
			{
				if (parity == Parity.PARITY_NONE)
				{
					value = 7;
				}
				else if (parity == Parity.PARITY_ODD)
				{
					value = 263;
				}
				else
				{
					value = 519;
				}
			}
		}
		else
		{
			if (dataBits == DataBits.DATA_8_BIT)
			{
				if (parity == Parity.PARITY_NONE)
				{
					value = 4104;
				}
				else if (parity == Parity.PARITY_ODD)
				{
					value = 4360;
				}
				else
				{
					value = 4616;
				}
			}
			else
			{
				if (parity == Parity.PARITY_NONE)
				{
					value = 4103;
				}
				else if (parity == Parity.PARITY_ODD)
				{
					value = 4359;
				}
				else
				{
					value = 4615;
				}
			}
		}

		return value;
	}

	@Override
	protected void startReading()
	{
		// The reader thread starts before the setup transfers, so reads already run while the
		// device is being configured.
		super.startReading();

		// bmRequestType 0x40 is a host-to-device vendor request to the device; each transfer times
		// out after 100 ms, and the results are not checked.
		connection.controlTransfer(
			0x40,
			0x00,
			0x00,
			0x00,
			null,
			0,
			100
		);
		connection.controlTransfer(
			0x40,
			0x09,
			0x0010,
			0x00,
			null,
			0,
			100
		);

		// override is true because the fields already hold the defaults, and without it configure
		// would skip sending anything.
		configure(baudRate, dataBits, parity, stopBits, true);
	}

	@Override
	void configure(BaudRate rate, DataBits data, Parity parity, StopBits stop, boolean override)
	{
		// Nothing is sent when all four settings match the stored ones, unless override is set.
		boolean doConfigure = override ||
			(this.baudRate != rate) ||
			(this.dataBits != data) ||
			(this.parity != parity) ||
			(this.stopBits != stop);

		if (doConfigure)
		{
			int baudRate = 0;
			int lineParam = 0;
			// While paused, the run loop sleeps in 100 ms steps after its current transfer.
			paused = true;

			try
			{
				Thread.sleep(delayMs);
			}
			catch (InterruptedException ex)
			{
				ex.printStackTrace();
			}

			// These locals shadow the fields; the fields are only updated after every transfer has
			// been sent.
			baudRate = baudRateCode(rate);
			lineParam = lineParamCode(data, parity, stop);

			connection.controlTransfer(
				0x40,
				0x03,
				baudRate,
				0x00,
				null,
				0,
				100
			);

			connection.controlTransfer(
				0x40,
				0x01,
				0x0202,
				0x0000,
				null,
				0,
				100
			);

			connection.controlTransfer(
				0x40,
				0x01,
				0x0101,
				0x0000,
				null,
				0,
				100
			);

			connection.controlTransfer(
				0x40,
				0x04,
				lineParam,
				0x00,
				null,
				0,
				100
			);

			connection.controlTransfer(
				0x40,
				0x02,
				0x0000,
				0x00,
				null,
				0,
				100
			);

			connection.controlTransfer(
				0x40,
				0x06,
				0x0000,
				0x00,
				null,
				0,
				100
			);

			connection.controlTransfer(
				0x40,
				0x06,
				0x0000,
				0x00,
				null,
				0,
				100
			);

			// Stored even if a transfer failed, because the transfer results are ignored.
			this.baudRate = rate;
			this.dataBits = data;
			this.parity = parity;
			this.stopBits = stop;

			paused = false;
		}
	}

	@Override
	protected void write(byte[] data)
	{
		// The request is queued and not waited on, so this returns before the data is sent.
		writeBuffer = ByteBuffer.wrap(data);
		UsbRequest request = new UsbRequest();
		request.initialize(connection, outEndpoint);
		request.setClientData("Send Request");
		request.queue(writeBuffer, writeBuffer.capacity());
	}

	@Override
	boolean open(UsbDevice selectedDevice)
	{
		int interfaceCount = selectedDevice.getInterfaceCount();

		if (interfaceCount == 0)
		{
			listener.onError(1, "No Usb Interfaces Found!");
			return false;
		}

		// Close existing device
		if (connection != null)
		{
			// Any earlier connection is released and closed before a new one is opened.
			if (usbInterface != null)
			{
				connection.releaseInterface(usbInterface);
				usbInterface = null;
			}
			connection.close();
			device = null;
			connection = null;
		}

		// Iterate through interfaces and find the correct one
		for (int i = 0; i < interfaceCount; i++)
		{
			UsbInterface thisInterface = selectedDevice.getInterface(i);
			// A fresh connection is opened for each interface tried, and it is closed again if
			// that interface cannot be used.
			UsbDeviceConnection connection = usbManager.openDevice(selectedDevice);
			if (connection != null)
			{
				Log.d("FTDI", "open succeeded");
				if (connection.claimInterface(thisInterface, true))
				{
					this.device = selectedDevice;
					this.connection = connection;
					this.usbInterface = thisInterface;
					this.inEndpoint = null;
					this.outEndpoint = null;

					int endpointCount = this.usbInterface.getEndpointCount();
					// find in and out endpoints
					for (int e = 0; e < endpointCount; e += 1)
					{
						UsbEndpoint tempEndpoint = this.usbInterface.getEndpoint(e);
						// Only bulk endpoints count; if several share a direction, the last one
						// found is kept.
						if (tempEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)
						{
							if (tempEndpoint.getDirection() == UsbConstants.USB_DIR_IN)
							{
								this.inEndpoint = tempEndpoint;
							}
							else if (tempEndpoint.getDirection() == UsbConstants.USB_DIR_OUT)
							{
								outEndpoint = tempEndpoint;
							}
						}
					}

					// if both in and out endpoints were found
					if (this.inEndpoint != null && this.outEndpoint != null)
					{
						// Reading and configuration start before port is assigned, so the listener
						// receives a port on a device that is already configured.
						startReading();
						this.port = new SerialPort(this);
						if (listener != null)
						{
							listener.onConnected(this.port);
						}
						return true;
					}
					else
					{
						// no need to keep this connection open if we can't communicate
						connection.close();
						this.device = null;
						this.connection = null;
						this.usbInterface = null;
					}
				}
				else
				{
					Log.d("FTDI", "claim interface failed");
					connection.close();
				}
			}
		}

		// Reached when no interface could be claimed with both endpoints.
		listener.onError(3, "Could not find all necessary endpoints!");
		return false;
	}

	@Override
	void onDataReceived(byte[] data)
	{
		// Data read before port is assigned, such as during setup in open, is dropped.
		if (port != null)
		{
			if (DebugUtils.enabled)
			{
				System.err.println("FTDI data length: " + data.length + " received data: " + DebugUtils.bytesToString(data));
			}

			port.receive(data);
		}
	}

	@Override
	public void run()
	{
		while (this.running)
		{
			try
			{
				// Blocks up to 1000 ms filling the 4096-byte shared buffer.
				int recvByteCount = connection.bulkTransfer(
					inEndpoint,
					readBuffer.array(),
					4096,
					1000);

				// Two bytes or fewer can only be status bytes, so there is no payload.
				if (recvByteCount > 2)
				{
					// the first two bytes of each packet are part of the FTDI status
					// so ignore them
					int packetSize = inEndpoint.getMaxPacketSize();
					ByteArrayOutputStream readData = new ByteArrayOutputStream();
					// Example: with 64-byte packets and 130 bytes received, the chunks at 0 and 64
					// give 62 bytes each and the chunk at 128 gives 0, for 124 bytes in total.
					for (int start = 0; start < recvByteCount; start += packetSize)
					{
						readData.write(readBuffer.array(), start + 2, Math.min(packetSize, recvByteCount - start) - 2);
					}
					byte[] readBuf = readData.toByteArray();
					onDataReceived(readBuf);
					// Unlike the base loop, this sleep is skipped when delayMs is zero or
					// negative.
					if (delayMs > 0)
					{
						try
						{
							Thread.sleep(delayMs);
						}
						catch (InterruptedException ex)
						{
							ex.printStackTrace();
						}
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
				// Any exception, such as a failed transfer, is printed and the loop keeps running.
				exp.printStackTrace();
			}
		}
	}
}
