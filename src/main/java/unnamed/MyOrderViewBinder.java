package unnamed;

import cn.zhui.client75043.view.WeShopMyOrderView;

public class MyOrderViewBinder {
	public final WeShopMyOrderView view;

	public MyOrderViewBinder(final WeShopMyOrderView wsmov) {
		this.view = wsmov;
	}

	public void bindOrder(final OrderInfo oi) {
		view.showOrder(oi);
	}
}
