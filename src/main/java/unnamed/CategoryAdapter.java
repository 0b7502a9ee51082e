/*
 * Supplies the rows of a category list inside a CListGridView, turning each ActionItem in the
 * shared list into a row with a title and an optional icon. Row views are recycled through a
 * CategoryViewHolder stored as the view's tag. Title color comes from comparing the row's position
 * with the grid view's selected index, so colors change only when getView runs again. Each title
 * gets a CategoryClickListener bound to its item, which reaches the grid view back through this
 * adapter.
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
import cn.zhui.client75043.view.CListGridView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	
	/**
	 * Package-visible so CategoryClickListener can reach the grid view through the adapter.
	 */
	final CListGridView gridView;
	
	/**
	 * Holds the caller's list by reference, so later changes to that list show up in getCount and
	 * getView.
	 */
	private ArrayList items;

	public CategoryAdapter(CListGridView listGridView, ArrayList items)
	{
		this.gridView = listGridView;
		this.items = items;
		inflater = (LayoutInflater)CListGridView.getActivity(listGridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the row id, so an id names a slot and not a particular item.
		return id;
	}

	@Override
	public final View getView(int id, View cur, ViewGroup parent)
	{
		CategoryViewHolder categoryViewHolder;
		ActionItem removeItem = (ActionItem)items.get(id);
		if (removeItem != null)
		{
			// A passed-in view is reused only if it carries a holder tag. Otherwise a fresh row is
			// inflated and tagged, so later binds skip the findViewById calls.
			if (cur != null && cur.getTag() != null)
			{
				categoryViewHolder = (CategoryViewHolder)cur.getTag();
			}
			else
			{
				categoryViewHolder = new CategoryViewHolder(this);
				cur = inflater.inflate(R.layout.category_item, null);
				categoryViewHolder.text = (TextView)cur.findViewById(R.id.item_text);
				categoryViewHolder.icon = (ImageView)cur.findViewById(R.id.item_img);
				cur.setTag(categoryViewHolder);
			}
			// Selection is by position: if index 2 is selected, only the row built for position 2
			// gets the selected color.
			if (CListGridView.getSelectedIndex(gridView) == id)
				categoryViewHolder.text.setTextColor(gridView.getResources().getColor(R.color.category_selected));
			else
				categoryViewHolder.text.setTextColor(gridView.getResources().getColor(R.color.category_normal));
			// Only types 10 and 11 set an icon. Other types show none, as on a new row.
			if (removeItem.iconType == 10)
				categoryViewHolder.icon.setImageResource(R.drawable.icon_album);
			else if (removeItem.iconType == 11)
				categoryViewHolder.icon.setImageResource(R.drawable.icon_category);
			else
				categoryViewHolder.icon.setImageDrawable(null);
			categoryViewHolder.text.setText(removeItem.title);
			// A new listener is attached on every bind, so a recycled row always acts on the item
			// it now shows.
			categoryViewHolder.text.setOnClickListener(new CategoryClickListener(this, removeItem));
		}
		return cur;
	}
	
}
