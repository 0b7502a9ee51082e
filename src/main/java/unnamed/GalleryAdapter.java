/*
 * Feeds a gallery widget with image items read from the gallery view once, at construction. Each
 * cell is an ImageView sized to the view's item width and height, with its image fetched through
 * the activity's image loader. Tapping a cell reloads the gallery with that item's action
 * parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
	{
	final CListGalleryView galleryView;
	ArrayList items;
	private BaseActivity activity;
	
	public GalleryAdapter(CListGalleryView view, BaseActivity baseActivity)
	{
		super();
		galleryView = view;
		items = CListGalleryView.getImageItems(view);
		activity = baseActivity;
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int i)
	{
		return items.get(i);
	}

	public long getItemId(int i)
	{
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		ImageView imageview = null;
	if (view != null)
	{
	imageview = (ImageView)view;
	}
	else
	{
		// When there is no view to reuse and the item is null, the cell is returned as null.
		if ((ExtraItem)items.get(i) == null)
			return imageview;
		imageview = new ImageView(activity);
		imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(galleryView), CListGalleryView.getItemHeight(galleryView)));
		imageview.setAdjustViewBounds(false);
		imageview.setScaleType(ImageView.ScaleType.CENTER);		
	}
	ExtraItem item = (ExtraItem)items.get(i);
	activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, CListGalleryView.getItemWidth(galleryView), CListGalleryView.getItemHeight(galleryView)), imageview, activity.defaultImage, CListGalleryView.getItemWidth(galleryView), CListGalleryView.getItemHeight(galleryView), null, 0);
	// A fresh listener is set on every call, so a reused view always opens the item now at this
	// position.
	imageview.setClickable(true);
	imageview.setOnClickListener(new GalleryItemClickListener(this, item));
	return imageview;
	}
}
