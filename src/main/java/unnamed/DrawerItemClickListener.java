/*
 * Turns a click in the navigation drawer list into a selection on the fragment: the clicked
 * position looks up the DrawerItem in the fragment's list, then the position and that item's value
 * go to selectItemOf.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.totalstation.robotictotalstation.NavigationDrawerFragment;

public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
final NavigationDrawerFragment fragment;

    public DrawerItemClickListener(NavigationDrawerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // The position indexes the fragment's drawer list directly, so that list has to be in the
        // same order as the items the adapter shows.
        DrawerItem clickedItem = NavigationDrawerFragment.getDrawerItemList(fragment).get(position);
        NavigationDrawerFragment.selectItemOf(fragment, position, clickedItem.getValue());
    }
}
