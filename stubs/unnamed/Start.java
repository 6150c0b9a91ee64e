/*
 * The start (see README): runs MainActivity under Robolectric, the host, with the stand-in total
 * station paired over Bluetooth and plugged in over USB, and takes one action a line from standard
 * input. After each action it prints the subtitle, the texts on screen, the newest toast and any
 * open dialog.
 *
 * Actions:
 *   tap TEXT | tap @ID          a view, drawer row or dialog item by its text, or a view by its id
 *   type @ID TEXT               text into a field
 *   pick @ID N | pick N         position N of a spinner, or item N of the open list dialog
 *   back                        closes the open dialog, else the top screen
 *   screenshot FILE.png         the screen (and any open dialog) as a picture
 *   station distance D          the stand-in's slope distance, in its distance unit
 *   station units A D           the stand-in's angle unit (g, m, d) and distance unit (m, f, i)
 */
package unnamed;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start
{
	public static void main(String[] args)
	{
		Result result = JUnitCore.runClasses(StartSession.class);
		for (Failure failure : result.getFailures())
		{
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
