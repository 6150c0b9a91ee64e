package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbManager;

import com.totalstation.robotictotalstation.MainActivity;
import com.totalstation.robotictotalstation.MainSettingActivity;
import com.totalstation.robotictotalstation.R;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsbLinkTest
{
	private StationRig rig;

	@Before
	public void setUp() throws Exception
	{
		rig = new StationRig();
	}

	@After
	public void tearDown()
	{
		rig.close();
	}

	private boolean sent(int request, int value)
	{
		for (int[] transfer : rig.station.controlTransfers)
		{
			if (transfer[0] == request && transfer[1] == value)
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void connectShowsTheAdapterAndDisconnectEndsIt()
	{
		rig.connectUsb();
		assertEquals(rig.activity.getString(R.string.usbserialadap) + " " + StationRig.USB_NAME,
			rig.activity.getActionBar().getSubtitle());
		assertEquals(4, rig.activity.serialService.getState());

		rig.tapDrawerRow(2);
		assertEquals(rig.activity.getString(R.string.title_not_connected), rig.activity.getActionBar().getSubtitle());
	}

	@Test
	public void withoutADeviceAToastSaysSo()
	{
		UsbManager usbManager = (UsbManager) rig.activity.getSystemService(Context.USB_SERVICE);
		shadowOf(usbManager).removeUsbDevice(usbManager.getDeviceList().values().iterator().next());
		rig.connectUsb();
		assertEquals(rig.activity.getString(R.string.no_usb_device), ShadowToast.getTextOfLatestToast());
		assertEquals(0, rig.activity.serialService.getState());
	}

	@Test
	public void savedLineSettingsReachTheAdapter()
	{
		// 19200 baud, 7 data bits, even parity, 2 stop bits
		MainSettingActivity.getPreferences(rig.activity).edit().putInt("baudrate", 7).putInt("databits", 0)
			.putInt("parityoptions", 2).putInt("stopbits", 1).commit();
		rig.connectUsb();
		assertTrue(sent(0x03, 32924));
		assertTrue(sent(0x04, 4615));
	}

	private static void frame(ByteArrayOutputStream out, String text)
	{
		int checksum = 0;
		for (byte b : text.getBytes())
		{
			checksum ^= b;
		}
		out.write((text + String.format("%03d", checksum)).getBytes(), 0, text.length() + 3);
		out.write(StandInTotalStation.ETX);
	}

	@Test
	public void repliesLongerThanOnePacketArriveWithoutStatusBytes() throws Exception
	{
		rig.connectUsb();
		final ByteArrayOutputStream received = new ByteArrayOutputStream();
		MainActivity.getUsbAdapter(rig.activity).setResponseListener(new ResponseListener()
		{
			public void onData(int status, byte[] data)
			{
				received.write(data, 0, data.length);
			}
		});
		// Four frames in one write: four ACK frames and both replies come back, past one 64-byte packet.
		ByteArrayOutputStream frames = new ByteArrayOutputStream();
		for (String text : new String[] { "Z34", "C", "Z10", "C" })
		{
			frame(frames, text);
		}
		String ack = new String(StandInTotalStation.ACK_FRAME);
		final String expected = ack + ack + rig.station.distanceReply() + "\u0003" + ack + ack + rig.station.angleReply() + "\u0003";
		MainActivity.getUsbAdapter(rig.activity).write(frames.toByteArray());
		rig.waitUntil(new Callable<Boolean>()
		{
			public Boolean call()
			{
				return received.size() >= expected.length();
			}
		});
		assertEquals(expected, received.toString());
	}

	@Test
	public void framedCommandsAreAcknowledged()
	{
		rig.connectUsb();
		assertTrue(rig.activity.serialService.write("AIM".getBytes()));
		assertEquals("AIM", rig.station.commands.get(0));
		// A byte past 0x7F checksums to -128, which three digits can't hold: the frame is refused.
		assertFalse(rig.activity.serialService.write(new byte[] { (byte) 0x80 }));
	}
}
