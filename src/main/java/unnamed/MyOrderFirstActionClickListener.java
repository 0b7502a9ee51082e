/*
 * Dispatches the first entry of the order's actions, cast to ActionItem, from the adapter's
 * activity and passes the order view's action handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMyOrderView;

/**
 * 订单行的第一个动作按钮。
 */
final class MyOrderFirstActionClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrder order;

	MyOrderFirstActionClickListener(MyOrderAdapter adapter, MyOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		// The order must have at least one action, or get(0) throws.
		ActionDispatcher.dispatch(adapter.activity, (ActionItem) order.actions.get(0), WeShopMyOrderView.getActionHandler(adapter.orderView));
	}
}
