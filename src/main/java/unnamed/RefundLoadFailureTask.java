package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Dismisses the progress dialog after a refund load fails.
 */
final class RefundLoadFailureTask implements Runnable {
	private RefundPageLoadTask loadTask;

	RefundLoadFailureTask(RefundPageLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
	}
}
