/*
 * Builds an action with actionId 200001 and the first order item's itemId as sourceId. It then
 * dispatches that action with the order view's action handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMyOrderView;

/**
 * 点订单行：打开它的第一件商品。
 */
final class MyOrderItemClickListener implements View.OnClickListener {
	private MyOrderAdapter adapter;
	private MyOrder order;

	MyOrderItemClickListener(MyOrderAdapter adapter, MyOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionId = 200001;
		// The order needs at least one item. The long itemId becomes its decimal string, so 42
		// gives "42".
		item.sourceId = String.valueOf(((OrderItem) order.orderItems.get(0)).itemId);
		ActionDispatcher.dispatch(adapter.activity, item, WeShopMyOrderView.getActionHandler(adapter.orderView));
	}
}
