/*
 * Loads one page of refunds: it adds "&kid=3" to the stored request URL and asks for the current
 * refund page at 20 items per page. On success it posts a RefundPageUpdater to the personal-center
 * view's handler.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class RefundPageLoadTask implements Runnable {
	final WeShopPersonalCenterView view;

	public RefundPageLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getRequestInfo(this.view).url + "&kid=3";
			HomePage page = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), url,
					WeShopPersonalCenterView.getRefundPage(this.view), 20);
			// An unsuccessful status posts the failure task and the server's message.
			if (page.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(new RefundPageUpdater(this, page));
			} else {
				WeShopPersonalCenterView.getHandler(this.view).post(new RefundLoadFailureTask(this));
				WeShopPersonalCenterView.getHandler(this.view).post(new ToastMessage(WeShopPersonalCenterView.getActivity(this.view), page.status.message));
			}
		} catch (Exception e) {
			// An exception posts only the failure task, with no toast, so the page steps back and
			// loading ends without a message.
			WeShopPersonalCenterView.getHandler(this.view).post(new RefundLoadFailureTask(this));
			e.printStackTrace();
		}

	}
}
