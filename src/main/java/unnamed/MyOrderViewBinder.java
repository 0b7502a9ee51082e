/*
 * Passes an order to the wrapped WeShopMyOrderView for display; it adds nothing beyond the
 * showOrder call.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMyOrderView;

public class MyOrderViewBinder {
	public final WeShopMyOrderView view;

	public MyOrderViewBinder(final WeShopMyOrderView view) {
		this.view = view;
	}

	public void bindOrder(final OrderInfo order) {
		view.showOrder(order);
	}
}
