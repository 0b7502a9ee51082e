package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Dismisses the progress dialog after an order load fails, steps back to the page shown and ends
 * the list's loading, so its footer loads that page again.
 */
final class OrdersLoadFailureTask implements Runnable {
	private OrdersPageLoadTask loadTask;

	OrdersLoadFailureTask(OrdersPageLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
		WeShopPersonalCenterView.setOrderPage(this.loadTask.view, Math.max(1, WeShopPersonalCenterView.getOrderPage(this.loadTask.view) - 1));
		WeShopPersonalCenterView.getListView(this.loadTask.view).stopLoadMore();
	}
}
