/*
 * Shows a successful search on the UI thread. The first result creates the ShopHomeAdapter around
 * the view's rows; later ones give the existing adapter the new rows and notify it.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

final class SearchSuccessTask implements Runnable {
	private SearchItemsTask task;
	
	SearchSuccessTask(SearchItemsTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
		// A null adapter means no results have been shown yet.
		if (WeShopShopHomeView.getAdapter(this.task.view) == null) {
			WeShopShopHomeView.setAdapter(this.task.view, new ShopHomeAdapter(this.task.view, WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getRows(this.task.view)));
			WeShopShopHomeView.getList(this.task.view).setAdapter(WeShopShopHomeView.getAdapter(this.task.view));
		} else {
			WeShopShopHomeView.getAdapter(this.task.view).setItems(WeShopShopHomeView.getRows(this.task.view));
			WeShopShopHomeView.getAdapter(this.task.view).notifyDataSetChanged();
			// isNewSearch is cleared only on the update path.
			if (WeShopShopHomeView.isNewSearch(this.task.view))
				WeShopShopHomeView.setNewSearch(this.task.view, false);
		}
	}
}
