package unnamed;

import com.totalstation.robotictotalstation.NavigationDrawerFragment;

public class DrawerSyncRunnable implements Runnable {
    final NavigationDrawerFragment fragment;

    public DrawerSyncRunnable(NavigationDrawerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Calls syncState() on the fragment's drawer toggle, which must exist when this runs.
        NavigationDrawerFragment.getDrawerToggle(fragment).syncState();
    }
}
