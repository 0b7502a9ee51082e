/*
 * Restarts the grid's load for a tapped extra item. Paging goes back to page 1, the item's id
 * becomes the request's selected id, the loading flag and dialog are raised, and the grid's load
 * runnable runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CListGridView;

final class GridPhotoClickListener implements View.OnClickListener
{
	private ExtraItem item;

	private GridPhotoAdapter adapter;
	
	GridPhotoClickListener(GridPhotoAdapter adapter, ExtraItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getRequest(adapter.gridView).selectedId = item.id;
		CListGridView.setLoading(adapter.gridView, true);
		CListGridView.getLoadingDialog(adapter.gridView).show();
		new Thread(CListGridView.getLoadRunnable(adapter.gridView)).start();
	}
}
