package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Posted on exception. It only dismisses the loading dialog; no message is shown.
 */
final class SearchErrorTask implements Runnable {
	private SearchItemsTask task;
	
	SearchErrorTask(SearchItemsTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
	}
}
