/*
 * Stand-in link for the USB serial adapter under Robolectric (see README): a shadow of
 * UsbDeviceConnection whose bulk transfers and control transfers reach the stand-in total station,
 * and plugIn, which adds an FTDI-like device to Robolectric's UsbManager.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UsbDeviceConnection.class)
public class StandInUsbConnection
{
	static volatile StandInTotalStation station;
	/** The station plugged in when this connection was opened; a reader left from before keeps its own. */
	private final StandInTotalStation connected = station;

	/**
	 * Plugs the stand-in in over USB: one interface with a bulk IN and a bulk OUT endpoint, with
	 * permission granted.
	 */
	public static UsbDevice plugIn(StandInTotalStation standIn, String deviceName)
	{
		station = standIn;
		UsbInterface usbInterface = new UsbInterface(0, 0, "FT232R", 0xff, 0xff, 0xff);
		usbInterface.setEndpoints(new Parcelable[] {
			new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
			new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0) });
		UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0x80, 50);
		configuration.setInterfaces(new Parcelable[] { usbInterface });
		UsbDevice device = new UsbDevice.Builder(deviceName, 0x0403, 0x6001, 0, 0, 0, "FTDI", "FT232R USB UART",
			"1.0", new UsbConfiguration[] { configuration }, null, false, false, false, false, false).build(
			new IUsbSerialReader.Stub()
			{
				@Override
				public String getSerial(String packageName)
				{
					return "1";
				}
			});
		UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
		shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
		return device;
	}

	@Implementation
	protected boolean claimInterface(UsbInterface usbInterface, boolean force)
	{
		return true;
	}

	@Implementation
	protected boolean releaseInterface(UsbInterface usbInterface)
	{
		return true;
	}

	@Implementation
	protected void close()
	{
	}

	@Implementation
	protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout)
	{
		connected.controlTransfers.add(new int[] { request, value });
		return 0;
	}

	@Implementation
	protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout)
	{
		if (endpoint.getDirection() == UsbConstants.USB_DIR_IN)
		{
			return connected.usbSend(buffer, length, timeout, endpoint.getMaxPacketSize());
		}
		connected.usbReceive(Arrays.copyOf(buffer, length));
		return length;
	}
}
