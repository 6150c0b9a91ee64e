/*
 * Drives MainActivity through StationRig, which pairs StandInTotalStation over Bluetooth before
 * the activity starts, and checks a successful connect, a refused connect and an angle read over
 * the open link. setUp builds a fresh rig for each test and tearDown interrupts its clock thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.totalstation.robotictotalstation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BluetoothLinkTest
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

	@Test
	public void connectingThePairedStationShowsItsName() throws Exception
	{
		rig.connectBluetooth();
		// connectBluetooth waits until the state leaves 2, so 3 is where the connector settles
		// after this connect.
		assertEquals(3, rig.activity.bluetoothConnector.getState());
		assertEquals(rig.activity.getString(R.string.usbconnectedto) + StationRig.BLUETOOTH_NAME, ShadowToast.getTextOfLatestToast());
		assertEquals(StationRig.BLUETOOTH_NAME, rig.activity.getActionBar().getSubtitle());
	}

	@Test
	public void failedConnectSaysSoAndStaysNotConnected() throws Exception
	{
		// A closed socket refuses to connect.
		StandInBluetooth.socket.close();
		rig.connectBluetooth();
		assertEquals(rig.activity.getString(R.string.unable_connect), ShadowToast.getTextOfLatestToast());
		assertEquals(rig.activity.getString(R.string.title_not_connected), rig.activity.getActionBar().getSubtitle());
	}

	@Test
	public void readAnglesOverBluetoothGivesTheStationsAngles() throws Exception
	{
		// In the station's default unit g these give the reply <1000000+0125000+g, which
		// readAngles parses into the values checked below.
		rig.station.vertical = 100;
		rig.station.horizontal = 12.5;
		rig.connectBluetooth();
		TotalStationCommands commands = new TotalStationCommands(rig.activity);
		assertTrue(commands.readAngles());
		assertEquals(100.0, commands.getVerticalAngle(), 1e-9);
		assertEquals(12.5, commands.getHorizontalAngle(), 1e-9);
		assertEquals("grad", commands.getAngleUnit());
	}
}
