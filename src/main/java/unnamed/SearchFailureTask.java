package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Shows the server's status message. If no adapter exists yet, the list's adapter is set to null.
 */
final class SearchFailureTask implements Runnable {
	private SearchItemsTask task;
	private SearchResult result;
	
	SearchFailureTask(SearchItemsTask task, SearchResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopShopHomeView.m(this.task.view).dismiss();
		WeShopShopHomeView.a(this.task.view, WeShopShopHomeView.b(this.task.view), this.result.status.message);
		if (WeShopShopHomeView.n(this.task.view) == null)
			WeShopShopHomeView.l(this.task.view).setAdapter(null);
	}
}
