/*
 * Starts order submission only once the cart has a receiver. It then shows the loading dialog and
 * posts OrderCartSubmitStarter to the main handler; without a receiver, it shows a fixed message
 * instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopOrderCartView;

public final class OrderCartSubmitClickListener implements View.OnClickListener
{
	final WeShopOrderCartView view;
	
	public OrderCartSubmitClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View v)
	{
		if (WeShopOrderCartView.getCart(this.view).receiver != null) {
			WeShopOrderCartView.getLoadingDialog(this.view).show();
			WeShopOrderCartView.getMainHandler(this.view).post(new OrderCartSubmitStarter(this));
		}
		else
		{
			WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
		}
	}
}
