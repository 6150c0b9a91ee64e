/*
 * Adapts a list of DrawerItem objects to list rows, one row per item, each with an icon, a title
 * and an optional counter. Rows handed back by the list are reused, and a row is inflated only
 * when none is given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.totalstation.robotictotalstation.R;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Raw list: every element must be a DrawerItem, or the casts in getView throw
	 * ClassCastException.
	 */
	private ArrayList  items;

	public DrawerAdapter(Context context, ArrayList items)
	{
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = convertView;

		if (rowView == null)
		{
			LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so layout params from the row's root are not applied
			// against the list.
			rowView = inflater.inflate(R.layout.drawer_list_item, null);
		}

		ImageView imgIcon;
		TextView txtTitle, txtCount;

		imgIcon = (ImageView) rowView.findViewById(R.id.icon);
		txtTitle = (TextView) rowView.findViewById(R.id.title);
		txtCount = (TextView) rowView.findViewById(R.id.counter);
		imgIcon.setImageResource(((DrawerItem)items.get(position)).getIcon());
		txtTitle.setText(((DrawerItem)items.get(position)).getTitle());

		// displaying count
		// check whether it set visible or not
		if(((DrawerItem)items.get(position)).isCounterVisible())
		{
			txtCount.setText(((DrawerItem)items.get(position)).getCount());
			txtCount.setVisibility(View.VISIBLE);
		}
		else
		{
			// hide the counter view
			txtCount.setVisibility(View.GONE);
		}
		return rowView;
	}
}
