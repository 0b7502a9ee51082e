/*
 * Queries the order price for the product, spec, quantity and address stored on the order-submit
 * view. It then posts the result to the view's handler as an OrderFreightUpdateTask, so the views
 * are changed only on that handler's thread.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class OrderFreightFetchTask implements Runnable {
	final ReceiverInfoResultListener listener;

	OrderFreightFetchTask(ReceiverInfoResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			PriceQueryResult result = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(this.listener.view),
					WeShopOrderSubmitView.getProduct(this.listener.view).productId,
					WeShopOrderSubmitView.getQuantity(this.listener.view),
					WeShopOrderSubmitView.getAddressId(this.listener.view),
					WeShopOrderSubmitView.getProduct(this.listener.view).specId);
			WeShopOrderSubmitView.getHandler(this.listener.view).post(new OrderFreightUpdateTask(this, result));
		} catch (Exception e) {
			// Failures are only logged and nothing is posted, so the shown total and amounts stay
			// as they were.
			e.printStackTrace();
		}

	}
}
