/*
 * Opens the cart's address action through ActionDispatcher when the address area is clicked,
 * passing no result handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopOrderCartView;

public final class OrderCartAddressClickListener implements View.OnClickListener
{
	private WeShopOrderCartView view;

	public OrderCartAddressClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCart(this.view).addressAction, null);
	}
}
