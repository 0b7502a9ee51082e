/*
 * Queries the order price for the stored product, spec, quantity and address on the thread that
 * OrderSubmitClickListener starts. It hands the result to the order-submit view's handler as an
 * OrderPriceUpdateTask.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class OrderPriceFetchTask implements Runnable {
	final OrderSubmitClickListener clickListener;

	OrderPriceFetchTask(OrderSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			PriceQueryResult result = ApiClient.queryOrderPrice(WeShopOrderSubmitView.getActivity(this.clickListener.owner.view),
					WeShopOrderSubmitView.getProduct(this.clickListener.owner.view).productId,
					WeShopOrderSubmitView.getQuantity(this.clickListener.owner.view),
					WeShopOrderSubmitView.getAddressId(this.clickListener.owner.view),
					WeShopOrderSubmitView.getProduct(this.clickListener.owner.view).specId);
			// Views are touched only in the posted task, which runs on the handler's thread rather
			// than on this worker thread.
			WeShopOrderSubmitView.getHandler(this.clickListener.owner.view).post(new OrderPriceUpdateTask(this, result));
		} catch (Exception e) {
			// On failure the load-failed message is shown; the changed-quantity flag stays set.
			e.printStackTrace();
			WeShopOrderSubmitView.getHandler(this.clickListener.owner.view).post(new ToastMessage(WeShopOrderSubmitView.getActivity(this.clickListener.owner.view),
					WeShopOrderSubmitView.getActivity(this.clickListener.owner.view).getString(R.string.load_failed)));
		}

	}
}
