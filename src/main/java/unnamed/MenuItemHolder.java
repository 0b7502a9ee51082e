/*
 * Holds the icon and label views of one menu cell; the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 菜单的一格。
 */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(Object owner) {
	}
}
