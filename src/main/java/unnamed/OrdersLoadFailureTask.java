package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Dismisses the progress dialog after an order load fails.
 */
final class OrdersLoadFailureTask implements Runnable {
	private OrdersPageLoadTask loadTask;

	OrdersLoadFailureTask(OrdersPageLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
	}
}
