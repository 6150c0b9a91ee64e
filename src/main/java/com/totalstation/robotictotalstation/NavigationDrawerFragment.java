/*
 * Builds the drawer's four rows in onCreateView, each carrying a MainActivity ITEM value. A click
 * goes through DrawerItemClickListener to selectItemOf, which closes the drawer and passes the
 * value to MainActivity.onDrawerItemSelected. MainActivity calls setUp after its layout is set;
 * setUp creates the DrawerToggle and opens the drawer unless the learned flag is true. The flag
 * lives in the default shared preferences, not in the "settings" file.
 */
package com.totalstation.robotictotalstation;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.DrawerAdapter;
import unnamed.DrawerItem;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerSyncRunnable;
import unnamed.DrawerToggle;

import java.util.ArrayList;

/**
 * The navigation drawer: Settings, Connect, Disconnect and Help. It opens by itself at start until
 * the user has opened it once ("navigation_drawer_learned").
 */
public class NavigationDrawerFragment extends Fragment
{
	/**
	 * A key in the default SharedPreferences, separate from MainSettingActivity's "settings" file.
	 * MainActivityTest expects it to read true after the toggle's onDrawerOpened.
	 */
	public static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

	/**
	 * Cleared and refilled on every onCreateView, so a recreated view does not get duplicate rows.
	 */
	private ArrayList<DrawerItem> drawerItemList = new ArrayList<DrawerItem>();
	private DrawerToggle drawerToggle;
	private DrawerLayout drawerLayout;
	private View fragmentContainerView;
	private boolean userLearnedDrawer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read once here; setUp later uses this field to decide whether to open the drawer.
		userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ListView drawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

		drawerItemList.clear();
		// The order of the adds sets positions 0 to 3, which the test taps by position. The third
		// argument is what reaches onDrawerItemSelected.
		drawerItemList.add(new DrawerItem(getString(R.string.action_settings), R.drawable.settings, MainActivity.ITEM_SETTINGS));
		drawerItemList.add(new DrawerItem(getString(R.string.connect), R.drawable.bt32, MainActivity.ITEM_CONNECT));
		drawerItemList.add(new DrawerItem(getString(R.string.disconnect), R.drawable.disbt32, MainActivity.ITEM_DISCONNECT));
		// Passes 0 instead of a drawable id.
		drawerItemList.add(new DrawerItem(getString(R.string.help), 0, MainActivity.ITEM_HELP));

		drawerListView.setAdapter(new DrawerAdapter(getActivity(), drawerItemList));
		drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
		return drawerListView;
	}

	/**
	 * Called by MainActivity once its layout is set.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout)
	{
		// The view for fragmentId is what openDrawer and closeDrawer act on.
		this.fragmentContainerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;

		drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, R.drawable.ic_drawer,
			R.string.navigation_drawer_open, R.string.navigation_drawer_close);

		if (!userLearnedDrawer)
		{
			// Opens the drawer at start for as long as the learned flag is false.
			drawerLayout.openDrawer(fragmentContainerView);
		}

		// Posted, so it runs on the layout's thread after the work already queued there.
		drawerLayout.post(new DrawerSyncRunnable(this));
		drawerLayout.setDrawerListener(drawerToggle);
	}

	public static ArrayList<DrawerItem> getDrawerItemList(NavigationDrawerFragment fragment)
	{
		return fragment.drawerItemList;
	}

	/**
	 * Closes the drawer and hands the row's value to MainActivity.
	 */
	public static void selectItemOf(NavigationDrawerFragment fragment, int position, int value)
	{
		// drawerLayout stays null until setUp runs; in that case only the activity callback below
		// happens.
		if (fragment.drawerLayout != null)
		{
			fragment.drawerLayout.closeDrawer(fragment.fragmentContainerView);
		}
		((MainActivity) fragment.getActivity()).onDrawerItemSelected(value);
	}

	/**
	 * MainActivity passes the home button's clicks through this toggle.
	 */
	public static DrawerToggle getDrawerToggle(NavigationDrawerFragment fragment)
	{
		return fragment.drawerToggle;
	}

	public static boolean isUserLearnedDrawer(NavigationDrawerFragment fragment)
	{
		return fragment.userLearnedDrawer;
	}

	/**
	 * Changes only the field; nothing is written to the preferences here.
	 */
	public static void setUserLearnedDrawer(NavigationDrawerFragment fragment, boolean userLearnedDrawer)
	{
		fragment.userLearnedDrawer = userLearnedDrawer;
	}
}
