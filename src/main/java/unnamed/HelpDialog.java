/*
 * Dialog that lists help entries, titled with the help string plus the app's version name. The
 * constructor runs initView immediately, and it sets the layout before looking up the list. Each
 * entry is a map with keys line1, line2 and img. SimpleAdapter binds these keys in order to the
 * text1, text2 and img views of each row.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.totalstation.robotictotalstation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpDialog extends Dialog
{
	private Context context;
	private ListView helpList;

	public HelpDialog(Context context)
	{
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * Raw map: line1 and line2 hold strings, and img holds an Integer drawable id or null.
	 */
	private Map createRow(String line1, String line2, Object img)
	{
		Map row = new HashMap();
		row.put("line1", line1);
		row.put("line2", line2);
		row.put("img", img);
		return row;
	}

	private void initView()
	{
		// Must come before findViewById, which searches this layout.
		setContentView(R.layout.dialog_help);

		// If the version lookup fails, getVersionName returns null and the title ends in "null".
		setTitle(String.format("%s %s",
			context.getResources().getString(R.string.help),
			getVersionName()));

		helpList = (ListView)findViewById(R.id.helplist);

		loadHelpItems();
	}

	private void loadHelpItems()
	{
		// Declared with String values, but the raw maps from createRow, which hold Integer ids,
		// pass in through unchecked conversion.
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();

		data.add(createRow(context.getResources().getString(R.string.action_settings),
			context.getResources().getString(R.string.help_settings),
			R.drawable.settings));

		data.add(createRow(context.getResources().getString(R.string.connect),
			context.getResources().getString(R.string.help_connect),
			R.drawable.bt32));

		data.add(createRow(context.getResources().getString(R.string.disconnect),
			context.getResources().getString(R.string.help_disconnect),
			R.drawable.disbt32));

		data.add(createRow(context.getResources().getString(R.string.connectusb),
			context.getResources().getString(R.string.help_connectusb),
			R.drawable.usb));

		// From here on, rows pass null for img, so they carry no drawable id.
		data.add(createRow(context.getResources().getString(R.string.tv_turningmode),
			context.getResources().getString(R.string.help_turningmethod),
			null));

		data.add(createRow(context.getResources().getString(R.string.ha),
			context.getResources().getString(R.string.help_ha),
			null));

		data.add(createRow(context.getResources().getString(R.string.va),
			context.getResources().getString(R.string.help_va),
			null));

		data.add(createRow(context.getResources().getString(R.string.butTurn),
			context.getResources().getString(R.string.help_turn),
			null));

		data.add(createRow(context.getResources().getString(R.string.butAutoAim),
			context.getResources().getString(R.string.help_autoaim),
			null));

		data.add(createRow(context.getResources().getString(R.string.butHA),
			context.getResources().getString(R.string.help_measureha),
			null));

		data.add(createRow(context.getResources().getString(R.string.butSD),
			context.getResources().getString(R.string.help_measuresd),
			null));

		// The from keys and to ids pair up by position, so their order must match.
		SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.list_row,
				new String[] { "line1","line2","img" },
				new int[] { R.id.text1,R.id.text2,R.id.img });

		helpList.setAdapter(adapter);
	}

	public String getVersionName()
	{
		String versionName = null;

		try
		{
			// Any lookup failure is caught, leaving the result null.
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return versionName;
	}
}
