/*
 * Fills a grid with square images for the grid view's gallery items, each sized by the grid view's
 * image size and fetched through the activity's image loader. A view passed back by the list is
 * reused. A tap on any image goes to a GridImageClickListener bound to that cell's item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.component.MyGridImageView;
import cn.zhui.client75043.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
	/**
	 * Fetched once in the constructor, so this adapter keeps that list even if the grid view later
	 * holds a different one.
	 */
	ArrayList items;
	
	private CListGridView gridView;
	
	BaseActivity activity;
	
	public GridImageAdapter(CListGridView cListGridView, BaseActivity activity)
	{
		gridView = cListGridView;
		this.items = CListGridView.getGalleryItems(cListGridView);
		this.activity = activity;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int id)
	{
		return id;
	}

	@Override
	public final View getView(int id, View cur, ViewGroup parent)
	{
		MyGridImageView local = null;
		GalleryItem item = (GalleryItem)items.get(id);  
		if(cur == null)
		{
			if (item == null)
			{
				local = null;
				return local;
			}
			else
			{
				local = new MyGridImageView(activity, true);
				// Width and height both come from getImageSize, so cells are square. For example,
				// a size of 120 gives 120x120 layout params.
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(CListGridView.getImageSize(gridView), CListGridView.getImageSize(gridView));
				local.setLayoutParams(params);
				local.setAdjustViewBounds(false);
			}
		}
		else
		{
			local = (MyGridImageView)cur;
		}
		// The same square size goes into the image URL request and into the loader's two size
		// arguments, with the activity's default image passed alongside.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getImageSize(gridView), CListGridView.getImageSize(gridView)), local, activity.defaultImage, CListGridView.getImageSize(gridView), CListGridView.getImageSize(gridView), null, 0);
		local.setClickable(true);
		// The listener is rebound on every call, so a recycled cell acts on the item it now shows.
		local.setOnClickListener(new GridImageClickListener(this, item));
		return local;
	}
}
