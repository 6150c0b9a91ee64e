package unnamed;

/**
 * One row of the navigation drawer: its title, its icon and the value that a click hands on.
 */
public class DrawerItem
{
	private String title;
	private int icon;
	private int value;
	private String count = "0";
	// The counter stays hidden unless one is given.
	private boolean isCounterVisible = false;

	public DrawerItem(String title, int icon, int value)
	{
		this.title = title;
		this.icon = icon;
		this.value = value;
	}

	public String getTitle()
	{
		return title;
	}

	public int getIcon()
	{
		return icon;
	}

	public int getValue()
	{
		return value;
	}

	public String getCount()
	{
		return count;
	}

	public boolean isCounterVisible()
	{
		return isCounterVisible;
	}
}
