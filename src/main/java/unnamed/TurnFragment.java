/*
 * Inflates the turn screen, builds a TotalStationCommands on the activity, and enables its buttons
 * according to the state of either link. On each click it first looks up the saved angle and
 * distance units through MainSettingActivity.getPreferences, then sends a command or reads a
 * measurement. A reading is shown only when the read returns true, in the unit named by the reply
 * or else the saved unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.totalstation.robotictotalstation.MainActivity;
import com.totalstation.robotictotalstation.MainSettingActivity;
import com.totalstation.robotictotalstation.R;

/**
 * The main screen: turns the instrument, starts its auto-aim and shows the angles and distance it
 * reads back.
 */
public class TurnFragment extends Fragment implements View.OnClickListener
{
	/**
	 * Built again in every onCreateView.
	 */
	private TotalStationCommands commands;
	private Spinner turningModeSpinner;
	private EditText haEdit;
	private EditText vaEdit;
	private Button turnButton;
	private Button autoAimButton;
	private Button measureHaButton;
	private Button measureSdButton;
	private TextView haText;
	private TextView vaText;
	private TextView sdText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_turn, container, false);

		turningModeSpinner = (Spinner) view.findViewById(R.id.turningmode);
		haEdit = (EditText) view.findViewById(R.id.editHA);
		vaEdit = (EditText) view.findViewById(R.id.editVA);
		turnButton = (Button) view.findViewById(R.id.butTurn);
		autoAimButton = (Button) view.findViewById(R.id.butAutoAim);
		measureHaButton = (Button) view.findViewById(R.id.butHA);
		measureSdButton = (Button) view.findViewById(R.id.butSD);
		haText = (TextView) view.findViewById(R.id.textHA);
		vaText = (TextView) view.findViewById(R.id.textVA);
		sdText = (TextView) view.findViewById(R.id.textSD);

		turnButton.setOnClickListener(this);
		autoAimButton.setOnClickListener(this);
		measureHaButton.setOnClickListener(this);
		measureSdButton.setOnClickListener(this);

		commands = new TotalStationCommands(getActivity());
		// The buttons reflect the link state at the moment the view is created. updateButtons is
		// public so that it can be called again later.
		updateButtons();

		return view;
	}

	/**
	 * The four buttons work only while a link is connected: Bluetooth in state 3 or serial in
	 * state 4.
	 */
	public void updateButtons()
	{
		MainActivity activity = (MainActivity) getActivity();
		// Either link is enough to enable all four buttons: Bluetooth at state 3, or serial at
		// state 4.
		boolean connected = (activity.bluetoothConnector != null && activity.bluetoothConnector.getState() == 3)
			|| (activity.serialService != null && activity.serialService.getState() == 4);

		turnButton.setEnabled(connected);
		autoAimButton.setEnabled(connected);
		measureHaButton.setEnabled(connected);
		measureSdButton.setEnabled(connected);
	}

	@Override
	public void onClick(View view)
	{
		MainActivity activity = (MainActivity) getActivity();
		SharedPreferences preferences = MainSettingActivity.getPreferences(activity);
		// The saved position indexes the activity's unit names; the default 0 picks the first
		// entry.
		String angleUnit = activity.angleUnits[preferences.getInt("angleunits", 0)];
		String distanceUnit = activity.distanceUnits[preferences.getInt("distanceunits", 0)];

		switch (view.getId())
		{
			case R.id.butTurn:
				// The spinner's position is the turning mode: 0 relative, 1 absolute.
				commands.sendTurnCommand(turningModeSpinner.getSelectedItemPosition(),
					vaEdit.getText().toString(), haEdit.getText().toString(), angleUnit);
				break;

			case R.id.butAutoAim:
				commands.sendAimCommand();
				break;

			case R.id.butHA:
				// When the read returns false, the old text stays on screen.
				if (commands.readAngles())
				{
					showAngles(angleUnit);
				}
				break;

			case R.id.butSD:
				if (commands.readDistance())
				{
					// A distance read also rewrites the angle lines from what commands currently
					// holds.
					showAngles(angleUnit);
					sdText.setText(getString(R.string.sd) + " " + UnitConverter.formatDistance(commands.getDistance(),
						replyUnit(commands.getDistanceUnit(), distanceUnit)));
				}
				break;
		}
	}

	private void showAngles(String angleUnit)
	{
		String unit = replyUnit(commands.getAngleUnit(), angleUnit);
		haText.setText(getString(R.string.ha) + " " + UnitConverter.formatAngle(commands.getHorizontalAngle(), unit));
		vaText.setText(getString(R.string.va) + " " + UnitConverter.formatAngle(commands.getVerticalAngle(), unit));
	}

	/**
	 * The unit that the reply named, or the one saved in the settings where it named none.
	 */
	private static String replyUnit(String replied, String saved)
	{
		// An empty or null reply falls back to the setting: (null, "mils") gives "mils", while
		// ("feet", "mils") gives "feet".
		return (replied == null || replied.length() == 0) ? saved : replied;
	}
}
