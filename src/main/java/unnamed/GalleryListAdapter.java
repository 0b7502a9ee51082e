/*
 * Builds the album and category list beside the gallery from a list of action items. Rows reuse a
 * holder kept in the view's tag. The row matching the gallery's selected index gets the selected
 * text colour. Tapping a title makes that item the gallery's current action and loads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryListAdapter 
	extends BaseAdapter
{
	final CListGalleryView galleryView;
	private ArrayList items;
	private LayoutInflater inflater;

	public GalleryListAdapter(CListGalleryView view, ArrayList arraylist)
	{
		super();
		galleryView = view;
		items = arraylist;
		inflater = (LayoutInflater)CListGalleryView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int i, View convertView, ViewGroup parent)
	{
		ActionItem actionitem = (ActionItem)items.get(i);
		if (actionitem != null)
		{
			GalleryListHolder rowHolder;
			// A recycled row without a tag is inflated afresh, so the cast below only sees holders
			// this adapter set.
			if (convertView != null && convertView.getTag() != null)
			{
				rowHolder = (GalleryListHolder)convertView.getTag();
			}
			else
			{
				GalleryListHolder holder = new GalleryListHolder(this);		
				convertView = inflater.inflate(R.layout.gallery_album_item, null);
				holder.title = (TextView)convertView.findViewById(R.id.textAlbum);
				holder.thumb = (ImageView)convertView.findViewById(R.id.albumThumbImg);
				convertView.setTag(holder);
				rowHolder = holder;
			}
			// The colour is set on every call, not only for new rows, because a recycled row may
			// still show the previous selection.
			if(CListGalleryView.getSelectedIndex(galleryView) == i)
			{
				rowHolder.title.setTextColor(galleryView.getResources().getColor(R.color.category_selected));
			}
			else
			{
				rowHolder.title.setTextColor(galleryView.getResources().getColor(R.color.category_normal));
			}				
			// Icon types other than 10 and 11 show no thumbnail, as on a new row.
			if (actionitem.iconType == 10)
			{
				rowHolder.thumb.setImageResource(R.drawable.icon_album);
			}
			else if (actionitem.iconType == 11)
			{
				rowHolder.thumb.setImageResource(R.drawable.icon_category);
			}
			else
			{
				rowHolder.thumb.setImageDrawable(null);
			}
			rowHolder.title.setText(actionitem.title);
			rowHolder.title.setOnClickListener(new GalleryListClickListener(this, actionitem));
		}
		// A null item returns the recycled view unchanged, or null when there was none.
		return convertView;
	}
}
