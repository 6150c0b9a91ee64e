package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.totalstation.robotictotalstation.NavigationDrawerFragment;

public class DrawerToggle extends a
{
    final NavigationDrawerFragment fragment;

    public DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout, int iconResource, int openResource, int closeResource)
    {
        super(activity, drawerLayout, iconResource, openResource, closeResource);

        this.fragment = fragment;
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);

        // Nothing more happens while fragment.l() is false.
        if (!fragment.l()) {
            return;
        }

        // Only the first opening sets the learned flag on the fragment and saves it under
        // "navigation_drawer_learned"; apply() writes in the background.
        if (!NavigationDrawerFragment.isUserLearnedDrawer(fragment)) {
            // The user opened the drawer; store this flag.
            NavigationDrawerFragment.setUserLearnedDrawer(fragment, true);
            PreferenceManager.getDefaultSharedPreferences(fragment.h()).edit().putBoolean("navigation_drawer_learned", true).apply();
        }

        fragment.h().e();
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);

        if (!fragment.l()) {
            return;
        }

        fragment.h().e();
    }
}
