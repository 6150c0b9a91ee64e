package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.totalstation.robotictotalstation.MainActivity;
import com.totalstation.robotictotalstation.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: MainActivity with the stand-in total station paired over Bluetooth and plugged in
 * over USB, and Robolectric's clock moving with real time.
 */
class StationRig
{
	static final String USB_NAME = "/dev/bus/usb/001/002";
	static final String BLUETOOTH_NAME = "Stand-in station";

	final StandInTotalStation station;
	final MainActivity activity;
	private final Thread clock;

	StationRig() throws Exception
	{
		this(new StandInTotalStation());
	}

	StationRig(StandInTotalStation station) throws Exception
	{
		this.station = station;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
			"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH");
		StandInBluetooth.pair(station, "00:11:22:33:44:55", BLUETOOTH_NAME);
		StandInUsbConnection.plugIn(station, USB_NAME);
		clock = RealTimeClock.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a row of the navigation drawer. */
	void tapDrawerRow(int position)
	{
		ListView rows = (ListView) ((ViewGroup) activity.findViewById(R.id.navigation_drawer)).getChildAt(0);
		rows.performItemClick(rows.getChildAt(position), position, position);
		idle();
	}

	/** Picks an item of the open list dialog. */
	void pickDialogItem(int position)
	{
		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
	}

	void connectUsb()
	{
		tapDrawerRow(1);
		pickDialogItem(1);
	}

	void connectBluetooth() throws InterruptedException
	{
		tapDrawerRow(1);
		pickDialogItem(0);
		pickDialogItem(0);
		waitUntil(new java.util.concurrent.Callable<Boolean>()
		{
			public Boolean call()
			{
				return activity.bluetoothConnector.getState() != 2;
			}
		});
	}

	/** Runs the main looper until the condition holds, for up to 5 s. */
	void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 5000;
		try
		{
			while (!condition.call() && System.currentTimeMillis() < end)
			{
				idle();
				Thread.sleep(5);
			}
		}
		catch (Exception ex)
		{
			throw new AssertionError(ex);
		}
		idle();
	}

	void close()
	{
		clock.interrupt();
	}
}
