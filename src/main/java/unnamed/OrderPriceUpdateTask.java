/*
 * Applies a price-query result after the quantity dialog is confirmed. On success it stores the
 * result and sets the extra charge and deduction, using 0.0 when either is absent. If the quantity
 * changed, it also recomputes the total, the label and the product quantity. On failure it shows
 * the server's message.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class OrderPriceUpdateTask implements Runnable {
	private OrderPriceFetchTask fetchTask;
	private PriceQueryResult result;

	OrderPriceUpdateTask(OrderPriceFetchTask fetchTask, PriceQueryResult result) {
		this.fetchTask = fetchTask;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result.status.success) {
			WeShopOrderSubmitView.setPriceResult(this.fetchTask.clickListener.owner.view, this.result);
			if (this.result.chargeInfo.count > 0 && this.result.chargeInfo.item != null && this.result.chargeInfo.item.amount != null
					&& !this.result.chargeInfo.item.amount.equals("")) {
				WeShopOrderSubmitView.setExtraCharge(this.fetchTask.clickListener.owner.view,
						Double.parseDouble(this.result.chargeInfo.item.amount));
			} else {
				// Resetting to 0.0 keeps an earlier charge from carrying into the total computed
				// below.
				WeShopOrderSubmitView.setExtraCharge(this.fetchTask.clickListener.owner.view, 0.0);
			}

			if (this.result.deductionInfo != null && this.result.deductionInfo.item != null && this.result.deductionInfo.item.amount != null
					&& !this.result.deductionInfo.item.amount.equals("")) {
				WeShopOrderSubmitView.setDeduction(this.fetchTask.clickListener.owner.view,
						Double.parseDouble(this.result.deductionInfo.item.amount));
			} else {
				WeShopOrderSubmitView.setDeduction(this.fetchTask.clickListener.owner.view, 0.0);
			}

			// The flag that OrderQuantityListener sets is cleared first, so a later result with no
			// new quantity change does not recompute.
			if (WeShopOrderSubmitView.isQuantityChanged(this.fetchTask.clickListener.owner.view)) {
				WeShopOrderSubmitView.setQuantityChanged(this.fetchTask.clickListener.owner.view, false);
				// The total is price times quantity, minus the deduction, plus the extra charge.
				// For example, price "12.50", quantity 3, deduction 5.0 and charge 8.0 give 37.5 -
				// 5 + 8 = 40.5, shown as 40.50.
				WeShopOrderSubmitView.setTotal(this.fetchTask.clickListener.owner.view,
						Double.parseDouble(WeShopOrderSubmitView.getProduct(this.fetchTask.clickListener.owner.view).price.value)
								* WeShopOrderSubmitView.getQuantity(this.fetchTask.clickListener.owner.view)
								- WeShopOrderSubmitView.getDeduction(this.fetchTask.clickListener.owner.view)
								+ WeShopOrderSubmitView.getExtraCharge(this.fetchTask.clickListener.owner.view));
				WeShopOrderSubmitView.getTotalText(this.fetchTask.clickListener.owner.view)
						.setText(WeShopOrderSubmitView.getTotalLabel(this.fetchTask.clickListener.owner.view) + String.format(
								"%.2f", WeShopOrderSubmitView.getTotal(this.fetchTask.clickListener.owner.view)));
				// The product's own quantity and the quantity text follow the new quantity only
				// here, after a successful query.
				WeShopOrderSubmitView.getProduct(this.fetchTask.clickListener.owner.view).quantity = WeShopOrderSubmitView
						.getQuantity(this.fetchTask.clickListener.owner.view);
				WeShopOrderSubmitView.getQuantityText(this.fetchTask.clickListener.owner.view).setText("" + WeShopOrderSubmitView
						.getQuantity(this.fetchTask.clickListener.owner.view));
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.fetchTask.clickListener.owner.view,
					WeShopOrderSubmitView.getActivity(this.fetchTask.clickListener.owner.view), this.result.status.message);
		}

	}
}
