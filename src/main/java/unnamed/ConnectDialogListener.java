/*
 * Dialog click handler that passes the chosen connection type to ConnectionLauncher, together with
 * the MainActivity it was built with, each time an item is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.totalstation.robotictotalstation.MainActivity;

/**
 * Index 0 connects over Bluetooth; any other index connects over USB.
 */
public class ConnectDialogListener implements DialogInterface.OnClickListener {
final MainActivity activity;

    public ConnectDialogListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == 0)
            ConnectionLauncher.connectBluetooth(activity);
        else
            ConnectionLauncher.connectUsb(activity);
    }
}
