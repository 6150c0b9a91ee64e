/*
 * Shows six spinners for the serial line and the units, each restored from the "settings"
 * preferences before its listener is attached. The stored values are spinner positions.
 * ConnectionLauncher turns those positions into enum constants, and TurnFragment uses them as
 * indexes into the unit arrays, both through getPreferences. The static getters expose the private
 * spinners to other classes.
 */
package com.totalstation.robotictotalstation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Spinner;

import unnamed.SettingsSpinnerListener;

/**
 * The settings: the serial line (baud rate, data bits, parity, stop bits) and the angle and
 * distance units. Each spinner's position is saved by SettingsSpinnerListener.
 */
public class MainSettingActivity extends Activity
{
	private Spinner baudSpinner;
	private Spinner dataBitsSpinner;
	private Spinner paritySpinner;
	private Spinner stopBitsSpinner;
	private Spinner angleSpinner;
	private Spinner distanceSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		baudSpinner = (Spinner) findViewById(R.id.baudSpinner);
		dataBitsSpinner = (Spinner) findViewById(R.id.dataBitsSpinner);
		paritySpinner = (Spinner) findViewById(R.id.paritySpinner);
		stopBitsSpinner = (Spinner) findViewById(R.id.stopBitsSpinner);
		angleSpinner = (Spinner) findViewById(R.id.angleSpinner);
		distanceSpinner = (Spinner) findViewById(R.id.distanceSpinner);

		// Defaults: 9600 baud, 8 data bits, no parity, 1 stop bit and the first units.
		SharedPreferences preferences = getPreferences(this);
		// The default 5 is the sixth entry in the list. BaudRate.values()[5] is BAUD_9600, so the
		// spinner entries and the enum must stay in the same order.
		restore(baudSpinner, preferences.getInt("baudrate", 5));
		restore(dataBitsSpinner, preferences.getInt("databits", 1));
		restore(paritySpinner, preferences.getInt("parityoptions", 0));
		restore(stopBitsSpinner, preferences.getInt("stopbits", 0));
		restore(angleSpinner, preferences.getInt("angleunits", 0));
		restore(distanceSpinner, preferences.getInt("distanceunits", 0));
	}

	/**
	 * All six spinners go through here, so each one gets its own SettingsSpinnerListener on this
	 * activity, attached only after its saved position has been selected.
	 */
	private void restore(Spinner spinner, int position)
	{
		spinner.setSelection(position);
		spinner.setOnItemSelectedListener(new SettingsSpinnerListener(this));
	}

	/**
	 * The preferences that hold the settings, for every screen that reads them.
	 */
	public static SharedPreferences getPreferences(Context context)
	{
		// The settings screen, ConnectionLauncher and TurnFragment all reach this one private file
		// through this method, so they must all use the same key names.
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * MainSettingActivityTest reads the spinners through these static getters.
	 */
	public static Spinner getBaudSpinner(MainSettingActivity activity)
	{
		return activity.baudSpinner;
	}

	public static Spinner getDataBitsSpinner(MainSettingActivity activity)
	{
		return activity.dataBitsSpinner;
	}

	public static Spinner getParitySpinner(MainSettingActivity activity)
	{
		return activity.paritySpinner;
	}

	public static Spinner getStopBitsSpinner(MainSettingActivity activity)
	{
		return activity.stopBitsSpinner;
	}

	public static Spinner getAngleSpinner(MainSettingActivity activity)
	{
		return activity.angleSpinner;
	}

	public static Spinner getDistanceSpinner(MainSettingActivity activity)
	{
		return activity.distanceSpinner;
	}
}
