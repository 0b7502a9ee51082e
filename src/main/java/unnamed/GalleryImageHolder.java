/*
 * Holds the image, title and summary views of one image cell in the gallery; the constructor
 * ignores its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 大图轮播里图片格的视图。
 */
final class GalleryImageHolder {
	ImageView image;
	TextView title;
	TextView summary;

	GalleryImageHolder(GalleryItemAdapter adapter, byte unused) {
	}
}
