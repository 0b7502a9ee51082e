/*
 * Closes the order-submit view's quantity dialog on click, without the price query that
 * OrderSubmitClickListener may start.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class OrderDismissClickListener implements View.OnClickListener {
	private OrderSubmitOwner owner;

	OrderDismissClickListener(OrderSubmitOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
	}
}
