/*
 * Holds the text and icon views of one category row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类行的视图。
 */
final class CategoryViewHolder {
	TextView text;
	ImageView icon;

	CategoryViewHolder(CategoryAdapter adapter) {
	}
}
