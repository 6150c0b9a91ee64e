/*
 * The start's session under Robolectric (see Start and README): MainActivity with the stand-in
 * total station, driven by one action a line from standard input.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.totalstation.robotictotalstation.MainActivity;
import com.totalstation.robotictotalstation.R;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession
{
	private final StandInTotalStation station = new StandInTotalStation();
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
	private MainActivity main;

	@Test
	public void run() throws Exception
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
			"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH");
		StandInBluetooth.pair(station, "00:11:22:33:44:55", "Stand-in station");
		StandInUsbConnection.plugIn(station, "/dev/bus/usb/001/002");
		RealTimeClock.start();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		screens.add(controller);
		main = controller.get();
		settle();
		show("start");

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null)
		{
			line = line.trim();
			if (line.isEmpty())
			{
				continue;
			}
			try
			{
				act(line);
				settle();
				show(line);
			}
			catch (Exception ex)
			{
				System.out.println("> " + line + "\n  failed: " + ex);
			}
		}
	}

	private Activity top()
	{
		return screens.get(screens.size() - 1).get();
	}

	private Dialog dialog()
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private View window()
	{
		return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	private void act(String line) throws Exception
	{
		String[] words = line.split("\\s+", 3);
		String rest = line.substring(words[0].length()).trim();

		if (words[0].equals("tap"))
		{
			tap(rest.startsWith("@") ? window().findViewById(id(rest)) : find(window(), rest));
		}
		else if (words[0].equals("type"))
		{
			((EditText) window().findViewById(id(words[1]))).setText(words.length > 2 ? words[2] : "");
		}
		else if (words[0].equals("pick") && words.length > 2)
		{
			((Spinner) window().findViewById(id(words[1]))).setSelection(Integer.parseInt(words[2]));
		}
		else if (words[0].equals("pick"))
		{
			AdapterView<?> list = ((AlertDialog) dialog()).getListView();
			int position = Integer.parseInt(words[1]);
			list.performItemClick(list.getChildAt(position), position, position);
		}
		else if (words[0].equals("back"))
		{
			// Unlike the Back key on a device, which cancels a cancelable dialog (running its
			// cancel listener) and leaves a non-cancelable one open, this dismisses whatever
			// dialog is showing, with no cancel.
			if (dialog() != null)
			{
				dialog().dismiss();
			}
			else if (screens.size() > 1)
			{
				// When only the first screen is left, back does nothing here, whereas on a device
				// Back would finish that activity.
				screens.remove(screens.size() - 1).pause().stop().destroy();
				screens.get(screens.size() - 1).restart().start().resume();
			}
		}
		else if (words[0].equals("screenshot"))
		{
			screenshot(rest);
		}
		else if (words[0].equals("station") && words[1].equals("distance"))
		{
			station.distance = Double.parseDouble(words[2]);
		}
		else if (words[0].equals("station") && words[1].equals("units"))
		{
			String[] units = words[2].split("\\s+");
			station.angleUnit = units[0].charAt(0);
			station.distanceUnit = units[1].charAt(0);
		}
		else
		{
			throw new IllegalArgumentException("unknown action");
		}
	}

	private int id(String name)
	{
		int id = top().getResources().getIdentifier(name.substring(1), "id", top().getPackageName());
		if (id == 0)
		{
			throw new IllegalArgumentException("no id " + name);
		}
		return id;
	}

	/** The first shown view, depth first, whose text is the given text. */
	private View find(View view, String text)
	{
		if (hidden(view))
		{
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
		{
			return view;
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i += 1)
			{
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
				{
					return found;
				}
			}
		}
		if (view == window())
		{
			throw new IllegalArgumentException("nothing reads \"" + text + "\"");
		}
		return null;
	}

	/**
	 * As a touch would: the nearest clickable view at or above the one found takes the click, and a
	 * row of a list is clicked through its list. A disabled view takes no tap.
	 */
	private void tap(View view)
	{
		for (View child = view; child != null; child = child.getParent() instanceof View ? (View) child.getParent() : null)
		{
			if (child.isClickable())
			{
				// On a device a touch on a disabled clickable view is quietly taken and does
				// nothing; here it fails the action instead, so the refusal shows in the output.
				if (!child.isEnabled())
				{
					throw new IllegalStateException("disabled, so it takes no tap");
				}
				child.performClick();
				return;
			}
			if (child.getParent() instanceof AdapterView && !(child.getParent() instanceof Spinner))
			{
				AdapterView<?> list = (AdapterView<?>) child.getParent();
				int position = list.getPositionForView(child);
				list.performItemClick(child, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		throw new IllegalArgumentException("nothing there takes a tap");
	}

	/**
	 * Runs the main looper for a while, so that links and replies have time to arrive, and draws
	 * the screen as a device would, so that the drawer's slide moves on.
	 */
	private void settle() throws Exception
	{
		for (int i = 0; i < 30; i += 1)
		{
			shadowOf(Looper.getMainLooper()).idle();
			View screen = top().getWindow().getDecorView();
			screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
			Intent started = shadowOf(top()).getNextStartedActivity();
			if (started != null)
			{
				screens.add(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class), started).setup());
			}
			Thread.sleep(10);
		}
	}

	private void show(String action)
	{
		StringBuilder out = new StringBuilder("> " + action + "\n");
		out.append("  subtitle: ").append(main.getActionBar().getSubtitle()).append('\n');
		List<String> texts = new ArrayList<String>();
		texts(top().getWindow().getDecorView(), texts);
		out.append("  screen: ").append(top().getClass().getSimpleName()).append(' ').append(texts).append('\n');
		out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		if (dialog() != null)
		{
			texts.clear();
			texts(dialog().getWindow().getDecorView(), texts);
			out.append("  dialog: ").append(shadowOf(dialog()).getTitle()).append(' ').append(texts).append('\n');
		}
		System.out.print(out);
		System.out.flush();
	}

	/** Not shown: a view that is not visible, or the drawer's rows while it is closed. */
	private boolean hidden(View view)
	{
		return view.getVisibility() != View.VISIBLE || view.getId() == R.id.navigation_drawer
			&& !((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(view);
	}

	/** Texts of the shown views. */
	private void texts(View view, List<String> texts)
	{
		if (hidden(view))
		{
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
		{
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i += 1)
			{
				texts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private void screenshot(String file) throws Exception
	{
		View screen = top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (dialog() != null)
		{
			View shown = dialog().getWindow().getDecorView();
			canvas.translate((screen.getWidth() - shown.getWidth()) / 2f, (screen.getHeight() - shown.getHeight()) / 2f);
			shown.draw(canvas);
		}
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
