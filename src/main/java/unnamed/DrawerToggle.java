/*
 * Drawer toggle that ties the drawer's open and close events to its fragment. While the fragment
 * is added, both events rebuild the activity's options menu. The first opening also records, in
 * memory and in the default shared preferences, that the user has learned the drawer.
 */
package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.totalstation.robotictotalstation.NavigationDrawerFragment;

public class DrawerToggle extends ActionBarDrawerToggle
{
    final NavigationDrawerFragment fragment;

    public DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int iconResource, int openResource, int closeResource)
    {
        super(activity, drawerLayout, iconResource, openResource, closeResource);

        this.fragment = fragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        // Nothing more happens while fragment.isAdded() is false.
        if (!fragment.isAdded()) {
            return;
        }

        if (!NavigationDrawerFragment.isUserLearnedDrawer(fragment)) {
            // The user opened the drawer; store this flag.
            NavigationDrawerFragment.setUserLearnedDrawer(fragment, true);
            // Saved under PREF_USER_LEARNED_DRAWER with apply(), which writes in the background;
            // later openings check the in-memory flag set just above.
            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean(NavigationDrawerFragment.PREF_USER_LEARNED_DRAWER, true).apply();
        }

        fragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        // Same guard as in onDrawerOpened, so getActivity() is used only while the fragment is
        // added.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.getActivity().supportInvalidateOptionsMenu();
    }
}
