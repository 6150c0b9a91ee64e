package unnamed;

import android.content.DialogInterface;

import com.totalstation.robotictotalstation.MainActivity;

/**
 * Index 0 starts the first connection option; any other index starts the second.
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
            ConnectionLauncher.connectFirstOption(activity);
        else
            ConnectionLauncher.connectSecondOption(activity);
    }
}
