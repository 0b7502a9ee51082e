/*
 * Holds the image, name, price and original price views of one product cell; the constructor
 * ignores its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 大图轮播里商品格的视图。
 */
final class GalleryListHolder2 {
	ImageView image;
	TextView name;
	TextView price;
	TextView originalPrice;

	GalleryListHolder2(GalleryItemAdapter adapter, byte unused) {
	}
}
