/*
 * Stores the quantity picked in the order-submit view. It flags the quantity as changed when it
 * differs from the stored one, so a later confirm can query the price again.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class OrderQuantityListener implements QuantityChangeListener {
	private OrderSubmitOwner owner;

	OrderQuantityListener(OrderSubmitOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onQuantityChanged(int quantity) {
		if (quantity != WeShopOrderSubmitView.getQuantity(this.owner.view)) {
			WeShopOrderSubmitView.setQuantityChanged(this.owner.view, true);
		}

		WeShopOrderSubmitView.setQuantity(this.owner.view, quantity);
		// A quantity over the stock raises only a short toast and is still stored; for example,
		// stock 5 and quantity 6 keep 6.
		if (quantity > WeShopOrderSubmitView.getProduct(this.owner.view).stock) {
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view),
					WeShopOrderSubmitView.getActivity(this.owner.view).getString(R.string.over_stock), Toast.LENGTH_SHORT).show();
		}

	}
}
