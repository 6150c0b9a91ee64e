/*
 * Saves the selected position of each serial-port and unit spinner on the settings screen into the
 * activity's preferences. The spinner that fired is found by comparing view ids. Its position is
 * stored as an int under that spinner's own key and committed at once.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.totalstation.robotictotalstation.MainSettingActivity;

public class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {
final MainSettingActivity activity;

    public SettingsSpinnerListener(MainSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,long id)
    {
        // Positions are stored, not item text: choosing the third baud rate entry stores 2 under
        // "baudrate", so any code reading these keys must index the entries in the same order.
        if(parent.getId() == MainSettingActivity.getBaudSpinner(activity).getId())
        {
            SharedPreferences.Editor editor = MainSettingActivity.getPreferences(activity).edit();
            editor.putInt("baudrate", pos);
            // commit() writes synchronously on the calling thread and returns whether it
            // succeeded; that result is not checked in any branch.
            editor.commit();
        }
        else
        if(parent.getId() == MainSettingActivity.getDataBitsSpinner(activity).getId())
        {
            SharedPreferences.Editor editor = MainSettingActivity.getPreferences(activity).edit();
            editor.putInt("databits", pos);
            editor.commit();
        }
        else
        if(parent.getId() == MainSettingActivity.getParitySpinner(activity).getId())
        {
            SharedPreferences.Editor editor = MainSettingActivity.getPreferences(activity).edit();
            editor.putInt("parityoptions", pos);
            editor.commit();
        }
        else
        if(parent.getId() == MainSettingActivity.getStopBitsSpinner(activity).getId())
        {
            SharedPreferences.Editor editor = MainSettingActivity.getPreferences(activity).edit();
            editor.putInt("stopbits", pos);
            editor.commit();
        }
        else
        if(parent.getId() == MainSettingActivity.getAngleSpinner(activity).getId())
        {
            SharedPreferences.Editor editor = MainSettingActivity.getPreferences(activity).edit();
            editor.putInt("angleunits", pos);
            editor.commit();
        }
        else
        if(parent.getId() == MainSettingActivity.getDistanceSpinner(activity).getId())
        {
            SharedPreferences.Editor editor = MainSettingActivity.getPreferences(activity).edit();
            editor.putInt("distanceunits", pos);
            editor.commit();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
