/*
 * Handles a tap on a category title by marking its ActionItem as selected in the grid view and
 * then loading. The selection is set first because loadCategory is given only the grid view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CListGridView;

//category item click listener
final class CategoryClickListener implements View.OnClickListener
{
	private ActionItem category;

	private CategoryAdapter adapter;
	
	CategoryClickListener(CategoryAdapter adapter, ActionItem action)
	{
		this.adapter = adapter;
		this.category = action;
	}

	@Override
	public final void onClick(View v)
	{
		CListGridView.selectCategory(adapter.gridView, category);
		CListGridView.loadCategory(adapter.gridView);
	}
}
