/*
 * On confirm, closes the quantity dialog. Only when the quantity changed and a positive address id
 * is stored does it start a thread running OrderPriceFetchTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class OrderSubmitClickListener implements View.OnClickListener {
	final OrderSubmitOwner owner;

	OrderSubmitClickListener(OrderSubmitOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
		if (WeShopOrderSubmitView.isQuantityChanged(this.owner.view) && WeShopOrderSubmitView.getAddressId(this.owner.view) != 0L
				&& WeShopOrderSubmitView.getAddressId(this.owner.view) > 0L) {
			(new Thread(new OrderPriceFetchTask(this))).start();
		}

	}
}
