/*
 * Handles confirmation of an order's second action from a dialog. It fills in missing parameters
 * on actions[0] and actions[1] from the order, marks actions[1] confirmed and dispatches it
 * through the order view's action handler. It relies on the order having at least two actions and
 * one order item, which the adapter requires before it shows that button.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopMyOrderView;

final class MyOrderCommentConfirmListener implements DialogInterface.OnClickListener
{
	private MyOrderSecondActionClickListener parent;

	MyOrderCommentConfirmListener(MyOrderSecondActionClickListener secondActionListener) {
		this.parent = secondActionListener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
        // Each parameter is appended only when its name is absent, so repeated confirmations do
        // not add it twice. For example, 'a=1' with item id 5 becomes 'a=1&itemid=5'.
        if (((ActionItem)this.parent.order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
        	ActionItem localActionItem = (ActionItem)this.parent.order.actions.get(1);
        	localActionItem.actionParam += "&itemid=" + ((OrderItem)this.parent.order.orderItems.get(0)).itemId;
        }
        if (((ActionItem)this.parent.order.actions.get(1)).actionParam.indexOf("OID") < 0) {
        	ActionItem localActionItem = (ActionItem)this.parent.order.actions.get(1);
        	localActionItem.actionParam += "&OID=" + ((OrderItem)this.parent.order.orderItems.get(0)).orderId;
        }
        if (((ActionItem)this.parent.order.actions.get(0)).actionParam.indexOf("toUID") < 0) {
        	ActionItem localActionItem = (ActionItem)this.parent.order.actions.get(0);
        	localActionItem.actionParam += "&toUID=" + this.parent.order.toUserId;
        }
        ((ActionItem)this.parent.order.actions.get(1)).confirmed = true;
        ActionDispatcher.dispatch(this.parent.adapter.activity, (ActionItem)this.parent.order.actions.get(1), WeShopMyOrderView.getActionHandler(this.parent.adapter.orderView));
	}
}
