/*
 * Holds the title and thumbnail of one album row; the constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 相册行的视图。
 */
final class GalleryListHolder {
	TextView title;
	ImageView thumb;

	GalleryListHolder(GalleryListAdapter adapter) {
	}
}
