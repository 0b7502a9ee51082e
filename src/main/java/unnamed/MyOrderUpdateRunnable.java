/*
 * Posted to the main thread when the order request returns an unsuccessful status, to show that
 * status message through the order view.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMyOrderView;

final class MyOrderUpdateRunnable implements Runnable
{
	private MyOrderLoadRunnable parent;

	MyOrderUpdateRunnable(MyOrderLoadRunnable parent) {
		this.parent = parent;
	}

	public final void run()
    {
        WeShopMyOrderView.showMessage(this.parent.view, WeShopMyOrderView.getActivity(this.parent.view), WeShopMyOrderView.getOrderResult(this.parent.view).status.message);
    }
}
