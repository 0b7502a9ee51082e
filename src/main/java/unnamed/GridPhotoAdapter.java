/*
 * Fills a grid with images for the grid view's extra items, centered without scaling in square
 * cells. Layout params and scale type are set only when a cell is first created, and reused views
 * keep them. Tapping a cell restarts the grid's load for that item through GridPhotoClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.component.MyGridImageView;
import cn.zhui.client75043.view.CListGridView;

import java.util.ArrayList;

public final class GridPhotoAdapter extends BaseAdapter
{
	/**
	 * Package-visible so GridPhotoClickListener can reach the grid view's paging and request
	 * state.
	 */
	final CListGridView gridView;
	
	private BaseActivity activity;
	
	ArrayList items;

	public GridPhotoAdapter(CListGridView cListGridView, BaseActivity activity)
	{
		gridView = cListGridView;
		this.items = CListGridView.getExtraItems(cListGridView);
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
		if (cur == null)
		{
			ExtraItem item = (ExtraItem)items.get(id);
			if (item == null)
			{
				local = null;
				return local;
			}
			else
			{
				local = new MyGridImageView(activity, true);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(CListGridView.getImageSize(gridView), CListGridView.getImageSize(gridView));
				local.setLayoutParams(params);
				local.setAdjustViewBounds(false);
				// CENTER places the image in the middle of the square cell without scaling it.
				local.setScaleType(ImageView.ScaleType.CENTER);
			}
		}
		else
		{
			local = (MyGridImageView)cur;
		}
		// Looked up again because the earlier lookup happens only when a new cell is created, and
		// a recycled cell still needs its current item.
		ExtraItem item = (ExtraItem)items.get(id);
		// The loader's second size argument is 0 here, where GridImageAdapter passes the image
		// size.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getImageSize(gridView), CListGridView.getImageSize(gridView)), local, activity.defaultImage, CListGridView.getImageSize(gridView), 0, null, 0);
		local.setClickable(true);
		local.setOnClickListener(new GridPhotoClickListener(this, item));
		return local;
	}
}
