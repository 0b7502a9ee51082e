/*
 * Holds one option-list entry: its display label and a type code, which OptionListAdapter uses
 * both as the item id and to choose the row's click listener.
 */
package unnamed;

import cn.zhui.client75043.OptionListActivity;

//列表项的一些属性，就是一些标记值
public final class ListItemData
{
	/**
	 * Starts as an empty label and type 0; the constructor overwrites both.
	 */
	String label = "";
	int type = 0;
	public ListItemData( OptionListActivity activity, String label, int type )
	{
		this.label = label;
		this.type = type;
	}
}
