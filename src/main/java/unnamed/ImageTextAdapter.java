/*
 * Backs a grid of GalleryItem cells, each a square image of imageSize pixels with an HTML-rendered
 * title and summary. A click dispatches the item's preferred action. Recycled views come back from
 * the framework, so every field is set again on each call. Images load through the activity's
 * shared loader, with the activity's default image shown as a placeholder.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;

/**
 * 图文格子（图片、标题和摘要）的列表项；点一项执行它的首选动作。
 */
public final class ImageTextAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ArrayList<GalleryItem> items;
	private int imageSize;

	public ImageTextAdapter(BaseActivity activity, ArrayList<GalleryItem> items, int imageSize) {
		this.activity = activity;
		this.items = items;
		this.imageSize = imageSize;
	}

	/** 换成新的列表并刷新。 */
	public void setItems(ArrayList<GalleryItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so they change whenever setItems replaces the list.
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = activity.getLayoutInflater().inflate(R.layout.gallery_image_item, parent, false);
		GalleryItem item = items.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.gallery_image);
		image.setLayoutParams(new android.widget.LinearLayout.LayoutParams(imageSize, imageSize));
		// The same imageSize is used for the server image URL and for the loader's width and
		// height, with no url parameter and load type 0.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, imageSize, imageSize), image,
				activity.defaultImage, imageSize, imageSize, null, 0);
		((TextView) view.findViewById(R.id.gallery_title)).setText(Html.fromHtml(item.title));
		((TextView) view.findViewById(R.id.gallery_summary)).setText(Html.fromHtml(item.summary));
		return view;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the end of the list, and items with no preferred action, are ignored.
		if (position < items.size() && items.get(position).preferredAction() != null)
			ActionDispatcher.dispatch(activity, items.get(position).preferredAction(), null);
	}
}
