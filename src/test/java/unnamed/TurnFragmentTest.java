/*
 * Works the main fragment, found by the tag FRAG_MAIN, against StandInTotalStation. settings
 * stores unit choices, and turn fills the mode spinner and both angle fields and then taps Turn.
 * Each test then checks the command text the station recorded, the angles it moved to, or the text
 * and dialogs the screen shows. The rig is rebuilt for every test and its clock thread is stopped
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.totalstation.robotictotalstation.MainSettingActivity;
import com.totalstation.robotictotalstation.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TurnFragmentTest
{
	private StationRig rig;
	private View screen;

	@Before
	public void setUp() throws Exception
	{
		rig = new StationRig();
		screen = rig.activity.getSupportFragmentManager().findFragmentByTag("FRAG_MAIN").getView();
	}

	@After
	public void tearDown()
	{
		rig.close();
	}

	/**
	 * Angle index 0 yields the letter d and index 1 the letter g in the commands below; commit
	 * writes at once, before the next tap reads the preferences.
	 */
	private void settings(int angleUnit, int distanceUnit)
	{
		MainSettingActivity.getPreferences(rig.activity).edit().putInt("angleunits", angleUnit)
			.putInt("distanceunits", distanceUnit).commit();
	}

	/**
	 * performClick calls the listener even on a disabled view, so the check keeps taps to buttons
	 * a user could press; idle then runs what the click posted.
	 */
	private void tap(int id)
	{
		assertTrue(screen.findViewById(id).isEnabled());
		screen.findViewById(id).performClick();
		rig.idle();
	}

	private void turn(int mode, String va, String ha)
	{
		((Spinner) screen.findViewById(R.id.turningmode)).setSelection(mode);
		((EditText) screen.findViewById(R.id.editVA)).setText(va);
		((EditText) screen.findViewById(R.id.editHA)).setText(ha);
		tap(R.id.butTurn);
	}

	private String text(int id)
	{
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private String dialogMessage()
	{
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
			: shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void buttonsWorkOnlyWhileConnected()
	{
		assertFalse(screen.findViewById(R.id.butTurn).isEnabled());
		rig.connectUsb();
		assertTrue(screen.findViewById(R.id.butSD).isEnabled());
	}

	@Test
	public void turnsInGonSendTheFramedCommandWithTheirSign()
	{
		settings(1, 0);
		rig.connectUsb();
		// Absolute turn A: 100 becomes +1000000 and 12.5 becomes +0125000 with four implied
		// decimals, and the station sets vertical to 100.
		turn(1, "100", "12.5");
		assertTrue(rig.station.commands.contains("TFA+1000000+0125000g"));
		assertEquals(100.0, rig.station.vertical, 1e-9);

		// Relative turn R adds -10 to the current 100, giving 90.
		turn(0, "-10", "-2.5");
		assertTrue(rig.station.commands.toString(), rig.station.commands.contains("TFR-0100000-0025000g"));
		assertEquals(90.0, rig.station.vertical, 1e-9);
	}

	@Test
	public void relativeTurnInDegreesSendsLetterRWithNormalizedAngles() throws Exception
	{
		settings(0, 0);
		rig.connectBluetooth();
		turn(0, "-10.3", "45.3015");
		// -10.3 and 45.3015 appear as signed seven digits with the point dropped, followed by the
		// unit letter d.
		assertTrue(rig.station.commands.toString(), rig.station.commands.contains("TFR-0103000+0453015d"));
	}

	@Test
	public void invalidMinutesShowTheInvalidHaDialogAndSendNothing()
	{
		settings(0, 0);
		rig.connectUsb();
		turn(1, "10", "12.6000");
		assertEquals(rig.activity.getString(R.string.invalidha), dialogMessage());
		// Connecting recorded no command either, so the list stays empty.
		assertTrue(rig.station.commands.isEmpty());
	}

	@Test
	public void autoAimSendsAim()
	{
		rig.connectUsb();
		tap(R.id.butAutoAim);
		assertEquals("AIM", rig.station.commands.get(0));
	}

	@Test
	public void measureHaShowsTheStationsAngles()
	{
		rig.station.vertical = 100;
		rig.station.horizontal = 12.5;
		rig.connectUsb();
		tap(R.id.butHA);
		assertEquals("HA: 12.5000 g", text(R.id.textHA));
		assertEquals("VA: 100.0000 g", text(R.id.textVA));
	}

	@Test
	public void measureSdShowsDistanceInEachUnit() throws Exception
	{
		rig.station.angleUnit = 'd';
		rig.station.horizontal = 12.5125;
		rig.station.distance = 123.456;
		rig.connectBluetooth();
		tap(R.id.butSD);
		assertEquals("SD: 123.456 m", text(R.id.textSD));
		assertEquals("HA: 12\u00B030'45\"", text(R.id.textHA));

		rig.station.distanceUnit = 'f';
		tap(R.id.butSD);
		assertEquals("SD: 123.456 ft", text(R.id.textSD));

		// 12 feet, 3 inches and 4 eighths
		rig.station.distanceUnit = 'i';
		// 147.5 inches are 1180 eighths, giving the reply digits 0012034, which the screen turns
		// back into 144 + 3 + 0.5 inches.
		rig.station.distance = 147.5;
		tap(R.id.butSD);
		assertEquals("SD: 147.5000 inch", text(R.id.textSD));
	}

	@Test
	public void measureSdTakesARepliedUnknownAngleUnitAndAMissingReferenceHeight() throws Exception
	{
		// A second station replaces the rig's, so the activity and screen are built anew; its
		// distance reply drops the final +RRRRRRR reference-height field.
		rig.close();
		rig = new StationRig(new StandInTotalStation()
		{
			@Override
			String distanceReply()
			{
				String reply = super.distanceReply();
				return reply.substring(0, reply.lastIndexOf('+'));
			}
		});
		screen = rig.activity.getSupportFragmentManager().findFragmentByTag("FRAG_MAIN").getView();
		settings(1, 0);
		rig.station.distance = 147.5;
		rig.station.distanceUnit = 'i';
		rig.connectUsb();
		tap(R.id.butSD);
		assertEquals("SD: 147.5000 inch", text(R.id.textSD));

		// A letter that is none of g, m and d names no unit: the settings' unit is shown.
		rig.station.angleUnit = 'x';
		rig.station.distanceUnit = 'm';
		rig.station.horizontal = 12.5;
		tap(R.id.butSD);
		assertEquals("HA: 12.5000 g", text(R.id.textHA));
	}

	@Test
	public void noReplyShowsTheNoDataDialog() throws Exception
	{
		rig.connectBluetooth();
		// Answering is turned off only after connecting, so just the HA request goes unanswered.
		rig.station.answering = false;
		tap(R.id.butHA);
		assertEquals(rig.activity.getString(R.string.nodatats), dialogMessage());
	}
}
