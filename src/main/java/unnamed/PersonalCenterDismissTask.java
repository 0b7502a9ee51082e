package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Posted when the load throws or the server refuses it. It dismisses the progress dialog, steps back to
 * the page shown and ends the list's loading, so its footer loads that page again.
 */
final class PersonalCenterDismissTask implements Runnable {
	private ListPageLoadTask task;
	
	PersonalCenterDismissTask(ListPageLoadTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
		WeShopPersonalCenterView.setListPage(this.task.view, Math.max(1, WeShopPersonalCenterView.getListPage(this.task.view) - 1));
		WeShopPersonalCenterView.getListView(this.task.view).stopLoadMore();
	}
}
