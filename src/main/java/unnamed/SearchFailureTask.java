/*
 * Posted to the UI handler when the server answers a search without success. It closes the loading
 * dialog and shows the server's status message to the user.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

final class SearchFailureTask implements Runnable {
	private SearchItemsTask task;
	private SearchResult result;
	
	SearchFailureTask(SearchItemsTask task, SearchResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
		WeShopShopHomeView.showMessage(this.task.view, WeShopShopHomeView.getActivity(this.task.view), this.result.status.message);
		if (WeShopShopHomeView.getAdapter(this.task.view) == null)
			WeShopShopHomeView.getList(this.task.view).setAdapter(null);
	}
}
