/*
 * Loads one page of orders: it adds "&kid=4" to the stored request URL and asks for the current
 * order page at 20 items per page. On success it posts an OrdersPageUpdater to the personal-center
 * view's handler.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class OrdersPageLoadTask implements Runnable {
	final WeShopPersonalCenterView view;

	public OrdersPageLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String url = WeShopPersonalCenterView.getRequestInfo(this.view).url + "&kid=4";
			HomePage page = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), url,
					WeShopPersonalCenterView.getOrderPage(this.view), 20);
			// An unsuccessful status posts the failure task and the server's message.
			if (page.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(new OrdersPageUpdater(this, page));
			} else {
				WeShopPersonalCenterView.getHandler(this.view).post(new OrdersLoadFailureTask(this));
				WeShopPersonalCenterView.getHandler(this.view).post(new ToastMessage(WeShopPersonalCenterView.getActivity(this.view), page.status.message));
			}
		} catch (Exception e) {
			// An exception posts only the failure task, with no toast, so the page steps back and
			// loading ends without a message.
			WeShopPersonalCenterView.getHandler(this.view).post(new OrdersLoadFailureTask(this));
			e.printStackTrace();
		}

	}
}
