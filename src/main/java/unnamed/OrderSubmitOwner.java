/*
 * On each click, takes the quantity dialog kept by the order submit view and attaches fresh
 * listeners to its picker, OK and cancel controls, each built with this owner. It then shows the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.component.CountPicker;
import cn.zhui.client75043.view.WeShopOrderSubmitView;

/**
 * 确认订单页的数量行：打开数量框，数量、确定、取消各有监听器。
 */
public final class OrderSubmitOwner implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public OrderSubmitOwner(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Dialog dialog = WeShopOrderSubmitView.getQuantityDialog(view);
		((CountPicker) dialog.findViewById(R.id.qd_picker)).setQuantityChangeListener(new OrderQuantityListener(this));
		// setOnClickListener replaces the earlier listener, so repeated clicks do not stack OK or
		// cancel handlers.
		dialog.findViewById(R.id.qd_ok).setOnClickListener(new OrderSubmitClickListener(this));
		dialog.findViewById(R.id.qd_cancel).setOnClickListener(new OrderDismissClickListener(this));
		dialog.show();
	}
}
