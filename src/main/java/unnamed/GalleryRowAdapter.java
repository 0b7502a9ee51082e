/*
 * Shows the gallery's rows in the image-cell layout, loading each image at the gallery's size and
 * setting title and summary as HTML.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CListGalleryView;

/**
 * 大图轮播里的行（GalleryRow）：图片、标题和摘要。
 */
public final class GalleryRowAdapter extends BaseAdapter {
	private CListGalleryView gallery;
	private BaseActivity activity;
	/**
	 * Read once from the gallery's row getter in the constructor.
	 */
	ArrayList items;

	public GalleryRowAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.gallery = gallery;
		this.activity = activity;
		this.items = CListGalleryView.getRowItems(gallery);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Positions serve as ids.
		return position;
	}

	/**
	 * Only the null case inflates a new view; a recycled view is refilled by looking up its
	 * children again, with no holder in the tag.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = activity.getLayoutInflater().inflate(R.layout.gallery_image_item, parent, false);
		GalleryRow row = (GalleryRow) items.get(position);
		// Width and height come from the gallery each time, so a size change there applies to rows
		// drawn afterward.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, row.imageUrl, CListGalleryView.getImageWidth(gallery),
				CListGalleryView.getImageHeight(gallery)), (ImageView) view.findViewById(R.id.gallery_image), activity.defaultImage,
				CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
		((TextView) view.findViewById(R.id.gallery_title)).setText(Html.fromHtml(row.title));
		((TextView) view.findViewById(R.id.gallery_summary)).setText(Html.fromHtml(row.summary));
		return view;
	}
}
