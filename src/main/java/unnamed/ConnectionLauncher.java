package unnamed;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

import com.totalstation.robotictotalstation.MainActivity;
import com.totalstation.robotictotalstation.MainSettingActivity;
import com.totalstation.robotictotalstation.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The two answers of the connect dialog: Bluetooth (a paired device) and the USB serial adapter.
 */
public class ConnectionLauncher
{
	private static final String ACTION_USB_PERMISSION = "com.totalstation.robotictotalstation.USB_PERMISSION";

	/**
	 * Lists the paired devices by name; the one chosen is connected by the activity's
	 * bluetoothConnector.
	 */
	public static void connectBluetooth(final MainActivity activity)
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

		if (adapter == null)
		{
			Toast.makeText(activity, R.string.no_bluetooth, Toast.LENGTH_SHORT).show();
			return;
		}

		final List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>(adapter.getBondedDevices());

		if (devices.isEmpty())
		{
			Toast.makeText(activity, R.string.no_paired, Toast.LENGTH_SHORT).show();
			return;
		}

		String[] names = new String[devices.size()];
		for (int i = 0; i < names.length; i += 1)
		{
			names[i] = devices.get(i).getName();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.select_device);
		builder.setItems(names, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				activity.bluetoothConnector.connect(devices.get(which));
			}
		});
		builder.show();
	}

	/**
	 * Opens the first USB device with the FTDI driver and applies the line settings saved in the
	 * settings screen. Without permission for the device, it is asked for and nothing is opened.
	 */
	public static void connectUsb(MainActivity activity)
	{
		UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
		Iterator<UsbDevice> devices = usbManager.getDeviceList().values().iterator();

		if (!devices.hasNext())
		{
			Toast.makeText(activity, R.string.no_usb_device, Toast.LENGTH_SHORT).show();
			return;
		}

		UsbDevice device = devices.next();

		if (!usbManager.hasPermission(device))
		{
			usbManager.requestPermission(device, PendingIntent.getBroadcast(activity, 0,
				new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE));
			return;
		}

		FtdiSerialDriver driver = new FtdiSerialDriver(activity, usbManager, 100);

		if (driver.open(device))
		{
			// Saved positions; the defaults are 9600 baud, 8 data bits, no parity and 1 stop bit.
			SharedPreferences preferences = MainSettingActivity.getPreferences(activity);
			driver.configure(
				BaudRate.values()[preferences.getInt("baudrate", 5)],
				DataBits.values()[preferences.getInt("databits", 1)],
				Parity.values()[preferences.getInt("parityoptions", 0)],
				StopBits.values()[preferences.getInt("stopbits", 0)],
				false);
		}
	}
}
