/*
 * Robolectric tests that start MainActivity and idle the main looper so that posted work runs
 * before any assertion. They check the subtitle and the turn fragment, that the drawer opens by
 * itself only until the learned flag is saved, and what the drawer's settings, connect and help
 * rows open.
 */
package com.totalstation.robotictotalstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.TurnFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity start()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs posted work, such as the runnable that setUp posts, before the test looks at any
		// views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private void tapDrawerRow(MainActivity activity, int position)
	{
		// The support library wraps the fragment's ListView in a frame.
		ListView rows = (ListView) ((ViewGroup) activity.findViewById(R.id.navigation_drawer)).getChildAt(0);
		// The position is used both as the row index and as its id.
		rows.performItemClick(rows.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsNotConnectedAndTheTurnScreen()
	{
		MainActivity activity = start();
		assertEquals(activity.getString(R.string.title_not_connected), activity.getActionBar().getSubtitle());
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FRAG_MAIN") instanceof TurnFragment);
	}

	@Test
	public void drawerOpensByItselfUntilOpenedOnce()
	{
		MainActivity activity = start();
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		View drawerView = activity.findViewById(R.id.navigation_drawer);
		assertTrue(drawer.isDrawerOpen(drawerView));
		// Calls the toggle's callback directly instead of animating the drawer open. The assertion
		// that follows expects this call to save the learned flag.
		NavigationDrawerFragment.getDrawerToggle((NavigationDrawerFragment) activity.getSupportFragmentManager()
			.findFragmentById(R.id.navigation_drawer)).onDrawerOpened(drawerView);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("navigation_drawer_learned", false));

		// The second activity reads the flag in onCreate, and the preferences kept it from the
		// first activity, so its drawer stays closed.
		MainActivity second = start();
		assertFalse(((DrawerLayout) second.findViewById(R.id.drawer_layout)).isDrawerOpen(second.findViewById(R.id.navigation_drawer)));
	}

	@Test
	public void drawerRowsStartSettingsConnectAndHelp()
	{
		MainActivity activity = start();
		tapDrawerRow(activity, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainSettingActivity.class.getName(), started.getComponent().getClassName());

		// Row 1 opens the connect dialog, which has two options with USB second.
		tapDrawerRow(activity, 1);
		AlertDialog connect = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, connect.getListView().getAdapter().getCount());
		assertEquals(activity.getString(R.string.connectusb), connect.getListView().getAdapter().getItem(1));

		// Row 3 opens the help dialog; row 2, Disconnect, is not tapped.
		tapDrawerRow(activity, 3);
		Dialog help = ShadowDialog.getLatestDialog();
		// The help dialog is expected to list 11 entries, with the help string plus " 1.0" as its
		// title.
		assertEquals(11, ((ListView) help.findViewById(R.id.helplist)).getAdapter().getCount());
		assertEquals(activity.getString(R.string.help) + " 1.0", shadowOf(help).getTitle().toString());
	}
}
