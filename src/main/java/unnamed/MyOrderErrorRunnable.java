/*
 * Posted to the main thread by MyOrderLoadRunnable when loading orders throws, to show the
 * exception's message through the order view.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMyOrderView;

final class MyOrderErrorRunnable implements Runnable
{
	private MyOrderLoadRunnable parent;
	private Exception error;
	
	MyOrderErrorRunnable(MyOrderLoadRunnable parent, Exception ex)
    {
        this.parent = parent;
        this.error = ex;
    }
	
	public final void run()
    {
		WeShopMyOrderView.showMessage(this.parent.view, WeShopMyOrderView.getActivity(this.parent.view), this.error.getMessage());
    }
}
