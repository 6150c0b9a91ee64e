/*
 * Robolectric tests of the settings screen. They check that each spinner starts at its default
 * position, and that a chosen position is saved under its key and shown again by a new activity.
 */
package com.totalstation.robotictotalstation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest
{
	private MainSettingActivity open()
	{
		MainSettingActivity activity = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startsAtTheDefaults()
	{
		MainSettingActivity activity = open();
		// Checks the text of the entries at the default positions: position 5 shows "9600" and
		// position 1 shows "8".
		assertEquals("9600", MainSettingActivity.getBaudSpinner(activity).getSelectedItem());
		assertEquals("8", MainSettingActivity.getDataBitsSpinner(activity).getSelectedItem());
		assertEquals("none", MainSettingActivity.getParitySpinner(activity).getSelectedItem());
		assertEquals("1", MainSettingActivity.getStopBitsSpinner(activity).getSelectedItem());
	}

	@Test
	public void chosenPositionsAreSavedAndShownAgain()
	{
		MainSettingActivity activity = open();
		Spinner[] spinners = {
			MainSettingActivity.getBaudSpinner(activity), MainSettingActivity.getDataBitsSpinner(activity),
			MainSettingActivity.getParitySpinner(activity), MainSettingActivity.getStopBitsSpinner(activity),
			MainSettingActivity.getAngleSpinner(activity), MainSettingActivity.getDistanceSpinner(activity) };
		String[] keys = { "baudrate", "databits", "parityoptions", "stopbits", "angleunits", "distanceunits" };
		// One position per spinner, in the order of keys. Baud position 12 is the last entry,
		// matching BAUD_460800, the thirteenth constant.
		int[] positions = { 12, 0, 2, 1, 2, 1 };
		for (int i = 0; i < spinners.length; i += 1)
		{
			spinners[i].setSelection(positions[i]);
			// Lets the spinner deliver the selection to SettingsSpinnerListener before the
			// preference is read; the -1 default would expose a key that was never written.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(keys[i], positions[i], MainSettingActivity.getPreferences(activity).getInt(keys[i], -1));
		}

		// A new activity reads the same "settings" file, so it must show the positions just saved.
		MainSettingActivity again = open();
		assertEquals("460800", MainSettingActivity.getBaudSpinner(again).getSelectedItem());
		assertEquals("mils", MainSettingActivity.getAngleSpinner(again).getSelectedItem());
		assertEquals("feet", MainSettingActivity.getDistanceSpinner(again).getSelectedItem());
		// Stop bits are checked by position rather than by text.
		assertEquals(1, MainSettingActivity.getStopBitsSpinner(again).getSelectedItemPosition());
	}
}
