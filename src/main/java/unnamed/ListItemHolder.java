/*
 * Holds the title and icon views of one row, both null until they are assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 选项菜单的一行。
 */
final class ListItemHolder {
	TextView title;
	ImageView icon;

	ListItemHolder(OptionListAdapter adapter) {
	}
}
