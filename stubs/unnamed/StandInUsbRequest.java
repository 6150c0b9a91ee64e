/*
 * Stand-in link for the USB serial adapter under Robolectric (see README): a shadow of UsbRequest
 * whose queued OUT transfers reach the stand-in total station.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UsbRequest.class)
public class StandInUsbRequest
{
	@Implementation
	protected boolean initialize(UsbDeviceConnection connection, UsbEndpoint endpoint)
	{
		return true;
	}

	@Implementation
	protected boolean queue(ByteBuffer buffer, int length)
	{
		byte[] data = new byte[length];
		buffer.duplicate().get(data);
		StandInUsbConnection.station.usbReceive(data);
		return true;
	}

	@Implementation
	protected void close()
	{
	}
}
