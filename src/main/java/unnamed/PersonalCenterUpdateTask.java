/*
 * Flattens the items of every ItemGroup into the view's shared item list, rebuilds the rows from
 * the whole list with buildRows and hands them to the adapter. The view's list page and refreshing
 * flag choose how this is done, and the final item count picks between the list and the empty
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Applies a successful HomePage fetch to the view. ListPageLoadTask posts it to the view's handler.
 */
final class PersonalCenterUpdateTask implements Runnable {
	private ListPageLoadTask task;
    /**
     * The parsed response, stored on the view with setListResult before any list work.
     */
    private HomePage result;
    
    PersonalCenterUpdateTask(ListPageLoadTask task, HomePage result) {
    	this.task = task;
    	this.result = result;
	}

	@SuppressWarnings("unchecked")
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
    	WeShopPersonalCenterView.setListResult(this.task.view, this.result);
    	
		// There are three paths. When the page is above 1, every item of each group is appended.
		// When refreshing with an adapter, the items are cleared and refilled. Otherwise every
		// item is appended and a new adapter is set.
		if (WeShopPersonalCenterView.getListPage(this.task.view) > 1) {
			// Later pages keep earlier items. For page 2 with groups of 3 and 2 items, 5 items are
			// appended and the rows are rebuilt from all of them.
			for (int i = 0; i < this.result.groups.size(); i++)
				for (int n = 0; n < ((ItemGroup) this.result.groups.get(i)).itemList.items.size(); n++)
					WeShopPersonalCenterView.getListItems(this.task.view).add(((ItemGroup) this.result.groups.get(i)).itemList.items.get(n));
			WeShopPersonalCenterView.setListRows(this.task.view, WeShopPersonalCenterView.buildRows(this.task.view, WeShopPersonalCenterView.getListItems(this.task.view)));
			// This path reuses the adapter set by an earlier page-1 load.
			WeShopPersonalCenterView.getListAdapter(this.task.view).notifyDataSetChanged();
		} else if (WeShopPersonalCenterView.isRefreshing(this.task.view) && WeShopPersonalCenterView.getListAdapter(this.task.view) != null) {
			// Clearing first replaces the old content instead of adding to it.
			WeShopPersonalCenterView.getListItems(this.task.view).clear();
			for (int i = 0; i < this.result.groups.size(); i++)
				for (int n = 0; n < ((ItemGroup) this.result.groups.get(i)).itemList.items.size(); n++)
					WeShopPersonalCenterView.getListItems(this.task.view).add(((ItemGroup) this.result.groups.get(i)).itemList.items.get(n));
	
			WeShopPersonalCenterView.setListRows(this.task.view, WeShopPersonalCenterView.buildRows(this.task.view, WeShopPersonalCenterView.getListItems(this.task.view)));
			// The adapter's items field is pointed at the new row list before the change notice,
			// so the reused adapter draws the rebuilt rows.
			WeShopPersonalCenterView.getListAdapter(this.task.view).items = WeShopPersonalCenterView.getListRows(this.task.view);
			WeShopPersonalCenterView.getListAdapter(this.task.view).notifyDataSetChanged();
			// Refreshing is cleared only on this path, after the refreshed data is in place.
			WeShopPersonalCenterView.setRefreshing(this.task.view, false);
		} else {
			for (int i = 0; i < this.result.groups.size(); i++)
				for (int n = 0; n < ((ItemGroup) this.result.groups.get(i)).itemList.items.size(); n++)
					WeShopPersonalCenterView.getListItems(this.task.view).add(((ItemGroup) this.result.groups.get(i)).itemList.items.get(n));
			WeShopPersonalCenterView.setListRows(this.task.view, WeShopPersonalCenterView.buildRows(this.task.view, WeShopPersonalCenterView.getListItems(this.task.view)));
			// A first load, or a refresh before any adapter exists, appends to whatever the item
			// list already holds and builds a fresh adapter around the rows.
			WeShopPersonalCenterView.setListAdapter(this.task.view, new PersonalCenterAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getListRows(this.task.view)));
	   	 	WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getListAdapter(this.task.view));
		}
		
		// With no items the empty view is shown in place of the list.
		if (WeShopPersonalCenterView.getListItems(this.task.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.GONE);
		} 
	}
}
