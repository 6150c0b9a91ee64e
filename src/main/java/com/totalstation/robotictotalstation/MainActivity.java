/*
 * Hosts the navigation drawer and the turn screen, and owns both links to the instrument. onCreate
 * builds one MainHandler and gives it to both serialService and bluetoothConnector, so both links
 * report through the same handler. A drawer click arrives at onDrawerItemSelected with the row's
 * value, not its position. A USB port that has opened arrives at onConnected, which wires it into
 * serialService both ways. The static accessors let classes in other packages read and set the
 * private fields.
 */
package com.totalstation.robotictotalstation;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.Toast;

import unnamed.BluetoothConnector;
import unnamed.CommandClient;
import unnamed.ConnectDialogListener;
import unnamed.ConnectionListener;
import unnamed.HelpDialog;
import unnamed.MainHandler;
import unnamed.SerialPort;
import unnamed.TurnFragment;
import unnamed.UnitConverter;

/**
 * The launcher: a navigation drawer beside the turn screen. It holds both links, Bluetooth and the
 * USB serial adapter, and shows the connection in the action bar's subtitle.
 */
public class MainActivity extends FragmentActivity implements ConnectionListener
{
	// The values of the drawer's rows.
	public static final int ITEM_SETTINGS = 0;
	/**
	 * The switch in onDrawerItemSelected matches on these values. NavigationDrawerFragment stores
	 * them in each DrawerItem, so the order of the rows in the list can change without changing
	 * what a click does.
	 */
	public static final int ITEM_CONNECT = 1;
	public static final int ITEM_DISCONNECT = 2;
	public static final int ITEM_HELP = 3;

	/**
	 * Takes the USB port's bytes as its ResponseListener and writes through the port. TurnFragment
	 * treats state 4 here as a live serial link.
	 */
	public CommandClient serialService = null;
	/**
	 * TurnFragment treats state 3 here as a live Bluetooth link.
	 */
	public BluetoothConnector bluetoothConnector = null;
	/**
	 * TurnFragment indexes these arrays with the positions saved under "angleunits" and
	 * "distanceunits", so their order must match the entries of the settings spinners.
	 */
	public String[] angleUnits = UnitConverter.angleUnitNames;
	public String[] distanceUnits = UnitConverter.distanceUnitNames;

	private NavigationDrawerFragment navigationDrawerFragment;
	private MainHandler handler;
	private String deviceName = null;
	// The subtitle's text.
	private String connectionTitle = null;
	/**
	 * Null until onConnected; Disconnect closes it and sets it back to null.
	 */
	private SerialPort usbAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Both links take the handler in their constructors, so it must exist before either is
		// built.
		handler = new MainHandler(this);
		serialService = new CommandClient(this, handler);
		bluetoothConnector = new BluetoothConnector(this, handler);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// Kept in connectionTitle so that getConnectionTitle returns what the subtitle shows.
		connectionTitle = getResources().getString(R.string.title_not_connected);
		actionBar.setSubtitle(connectionTitle);

		// This must come after setContentView, because setUp looks up the drawer views by id in
		// the inflated layout.
		navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		navigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));

		// The bundle is null only on the first creation. After recreation the fragment manager
		// restores TurnFragment itself, and adding it again would stack a second copy. The test
		// finds the fragment by the "FRAG_MAIN" tag.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction().add(R.id.container, new TurnFragment(), "FRAG_MAIN").commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home button opens and closes the drawer.
		if (NavigationDrawerFragment.getDrawerToggle(navigationDrawerFragment).onOptionsItemSelected(item))
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Acts on the value of the drawer row that was clicked.
	 */
	public void onDrawerItemSelected(int value)
	{
		switch (value)
		{
			case ITEM_SETTINGS:
				startActivity(new Intent(this, MainSettingActivity.class));
				break;

			case ITEM_CONNECT:
				// The listener receives the index of the chosen option: 0 for Bluetooth and 1 for
				// USB, in the order of this array.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.connect);
				builder.setItems(new String[] {
						getResources().getString(R.string.bluetooth),
						getResources().getString(R.string.connectusb) },
					new ConnectDialogListener(this));
				builder.show();
				break;

			case ITEM_DISCONNECT:
				// Disconnect drops both links whichever one was in use: Bluetooth is always
				// stopped, USB is closed only if open, and serialService goes back to state 0.
				bluetoothConnector.stop();
				if (usbAdapter != null)
				{
					usbAdapter.close();
					usbAdapter = null;
				}
				serialService.setState(0);
				break;

			case ITEM_HELP:
				new HelpDialog(this).show();
				break;
		}
	}

	/**
	 * The USB adapter is open: it becomes serialService's writer and hands what it reads to
	 * serialService.
	 */
	@Override
	public void onConnected(SerialPort port)
	{
		// The port is kept so that Disconnect can close it. State 4 is set last, after the writer
		// and the listener are both in place.
		usbAdapter = port;
		serialService.setWriter(port);
		port.setResponseListener(serialService);
		serialService.setState(4);
	}

	@Override
	public void onError(int error, String message)
	{
		// Only the message is shown; the error code is not used.
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The fields are private, so these static accessors are the way for classes outside the
	 * activity to reach them.
	 */
	public static String getDeviceName(MainActivity activity)
	{
		return activity.deviceName;
	}

	public static void setDeviceName(MainActivity activity, String deviceName)
	{
		activity.deviceName = deviceName;
	}

	public static String getConnectionTitle(MainActivity activity)
	{
		return activity.connectionTitle;
	}

	public static void setConnectionTitle(MainActivity activity, String connectionTitle)
	{
		activity.connectionTitle = connectionTitle;
	}

	public static SerialPort getUsbAdapter(MainActivity activity)
	{
		return activity.usbAdapter;
	}
}
