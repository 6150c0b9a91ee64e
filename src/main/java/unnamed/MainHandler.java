/*
 * Handler that applies status messages to MainActivity's action bar and to toasts. Each message
 * first refreshes the main TurnFragment's buttons, and then msg.what picks the action. 1 sets the
 * connection title from arg1, 4 stores the device name and shows it, 5 shows the toast text from
 * the data bundle, and 6 reapplies the stored title. In the title cases the text is first stored
 * through setConnectionTitle, and the subtitle is then read back from it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.totalstation.robotictotalstation.MainActivity;
import com.totalstation.robotictotalstation.R;

public class MainHandler extends Handler {
final MainActivity activity;

    public MainHandler(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Runs for every message: the fragment under "FRAG_MAIN" is cast to TurnFragment, and its
        // buttons update only when it is non-null and isAdded() returns true.
        TurnFragment turnFragment = (TurnFragment)activity.getSupportFragmentManager().findFragmentByTag("FRAG_MAIN");
        // Let the main fragment refresh its buttons.
        if(turnFragment != null)
            if(turnFragment.isAdded())
                turnFragment.updateButtons();

        switch (msg.what) {

            case 1:

                // arg1 picks the title: 3 shows the device name, 2 the connecting text, 0 and 1
                // the not-connected text, and 4 the USB adapter name; any other value leaves the
                // title and subtitle unchanged.
                switch (msg.arg1) {

                    case 3:
                        MainActivity.setConnectionTitle(activity, MainActivity.getDeviceName(activity));

                        activity.getActionBar().setSubtitle(MainActivity.getConnectionTitle(activity));

                        break;

                    case 2:

                        MainActivity.setConnectionTitle(activity, activity.getResources().getString(R.string.title_connecting));

                        activity.getActionBar().setSubtitle(MainActivity.getConnectionTitle(activity));

                        break;

                    case 1:

                    case 0:

                        MainActivity.setConnectionTitle(activity, activity.getResources().getString(R.string.title_not_connected));

                        activity.getActionBar().setSubtitle(MainActivity.getConnectionTitle(activity));

                        if(null != activity.serialService)
                                if (activity.serialService.getState() == 4)
                                    activity.serialService.setState(4);

                        break;

                    case 4:
                        // getUsbAdapter must return an adapter here; its name follows the
                        // localized label after one space.
                        MainActivity.setConnectionTitle(activity, activity.getResources().getString(R.string.usbserialadap) + " " + MainActivity.getUsbAdapter(activity).getName());

                        activity.getActionBar().setSubtitle(MainActivity.getConnectionTitle(activity));

                        break;
                }

                break;

            case 4:

                // The name is read from the bundle key "device_name"; if the key is missing,
                // getString gives null and the toast shows "null" after the prefix.
                MainActivity.setDeviceName(activity, msg.getData().getString("device_name"));

                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.usbconnectedto) + MainActivity.getDeviceName(activity), Toast.LENGTH_SHORT).show();

                break;

            case 5:

                Toast.makeText(activity.getApplicationContext(), msg.getData().getString("toast"), Toast.LENGTH_SHORT).show();

                break;

            case 6:

                activity.getActionBar().setSubtitle(MainActivity.getConnectionTitle(activity));

                break;
        }
    }
}
