package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Dismisses the progress dialog after a refund load fails, steps back to the page shown and ends
 * the list's loading, so its footer loads that page again.
 */
final class RefundLoadFailureTask implements Runnable {
	private RefundPageLoadTask loadTask;

	RefundLoadFailureTask(RefundPageLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
		WeShopPersonalCenterView.setRefundPage(this.loadTask.view, Math.max(1, WeShopPersonalCenterView.getRefundPage(this.loadTask.view) - 1));
		WeShopPersonalCenterView.getListView(this.loadTask.view).stopLoadMore();
	}
}
