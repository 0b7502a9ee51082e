/*
 * Holds the title and arrow views of one category group; the constructor ignores its panel
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类列表分组的视图。
 */
final class GroupHolder {
	TextView titleView;
	ImageView arrowView;

	GroupHolder(CategoryPanelView panel) {
	}
}
