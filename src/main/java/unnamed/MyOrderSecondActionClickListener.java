/*
 * Asks for confirmation before the order's second action, using that action's title followed by a
 * question mark as the message. OK hands this listener to MyOrderCommentConfirmListener, and
 * Cancel goes to MyOrderDismissListener with the order view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client75043.R;

/**
 * 订单行的第二个动作按钮：先确认。
 */
final class MyOrderSecondActionClickListener implements View.OnClickListener {
	final MyOrderAdapter adapter;
	final MyOrder order;

	MyOrderSecondActionClickListener(MyOrderAdapter adapter, MyOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	public final void onClick(View v) {
		// The order needs at least two actions, or get(1) throws.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.prompt).setMessage(((ActionItem) order.actions.get(1)).title + "?")
				.setPositiveButton(R.string.ok, new MyOrderCommentConfirmListener(this))
				.setNegativeButton(R.string.cancel, new MyOrderDismissListener(adapter.orderView)).show();
	}
}
