/*
 * Applies a price-query result to the order-submit view. On success it stores the result and swaps
 * in any new extra charge and deduction, refreshing the total label after each swap. On failure it
 * shows the server's message.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class OrderFreightUpdateTask implements Runnable {
	private OrderFreightFetchTask fetchTask;
	private PriceQueryResult result;

	OrderFreightUpdateTask(OrderFreightFetchTask fetchTask, PriceQueryResult result) {
		this.fetchTask = fetchTask;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result.status.success) {
			WeShopOrderSubmitView.setPriceResult(this.fetchTask.listener.view, this.result);
			if (this.result.chargeInfo.count > 0 && this.result.chargeInfo.item != null && this.result.chargeInfo.item.amount != null
					&& !this.result.chargeInfo.item.amount.equals("")) {
				// The old stored amount goes to removeAmount before setExtraCharge overwrites it,
				// and the new amount then goes to applyAmount. For example, a stored 5.0 and an
				// amount of "8.00" give removeAmount(5.0) and then applyAmount(8.0).
				WeShopOrderSubmitView.removeAmount(this.fetchTask.listener.view,
						WeShopOrderSubmitView.getExtraCharge(this.fetchTask.listener.view));
				WeShopOrderSubmitView.setExtraCharge(this.fetchTask.listener.view,
						Double.parseDouble(this.result.chargeInfo.item.amount));
				WeShopOrderSubmitView.applyAmount(this.fetchTask.listener.view,
						WeShopOrderSubmitView.getExtraCharge(this.fetchTask.listener.view));
				// The label is the total label followed by the total to two decimals, so 40.5
				// shows as 40.50.
				WeShopOrderSubmitView.getTotalText(this.fetchTask.listener.view)
						.setText(WeShopOrderSubmitView.getTotalLabel(this.fetchTask.listener.view) + String.format(
								"%.2f", WeShopOrderSubmitView.getTotal(this.fetchTask.listener.view)));
			}

			// A missing or empty deduction leaves the stored deduction and the total untouched,
			// unlike OrderPriceUpdateTask, which resets the deduction to 0.0.
			if (this.result.deductionInfo != null && this.result.deductionInfo.item != null && this.result.deductionInfo.item.amount != null
					&& !this.result.deductionInfo.item.amount.equals("")) {
				WeShopOrderSubmitView.removeAmount(this.fetchTask.listener.view,
						WeShopOrderSubmitView.getDeduction(this.fetchTask.listener.view));
				WeShopOrderSubmitView.setDeduction(this.fetchTask.listener.view,
						Double.parseDouble(this.result.deductionInfo.item.amount));
				WeShopOrderSubmitView.applyAmount(this.fetchTask.listener.view,
						WeShopOrderSubmitView.getDeduction(this.fetchTask.listener.view));
				WeShopOrderSubmitView.getTotalText(this.fetchTask.listener.view)
						.setText(WeShopOrderSubmitView.getTotalLabel(this.fetchTask.listener.view) + String.format(
								"%.2f", WeShopOrderSubmitView.getTotal(this.fetchTask.listener.view)));
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.fetchTask.listener.view,
					WeShopOrderSubmitView.getActivity(this.fetchTask.listener.view), this.result.status.message);
		}

	}
}
