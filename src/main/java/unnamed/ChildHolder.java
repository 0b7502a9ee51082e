/*
 * Holds the title view of one child row in the category panel.
 */
package unnamed;

import android.widget.TextView;

/**
 * 分类列表子项的视图。
 */
final class ChildHolder {
	TextView titleView;

	ChildHolder(CategoryPanelView panel) {
	}
}
