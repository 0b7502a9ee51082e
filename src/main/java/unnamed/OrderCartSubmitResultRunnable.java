/*
 * Posted to the main thread when the order submission returns an unsuccessful status. It shows
 * that message through the cart view, reached via the submit starter's click listener.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopOrderCartView;

final class OrderCartSubmitResultRunnable implements Runnable
{
	private OrderCartSubmitRunnable parent;
	private SubmitResult result;
	
	OrderCartSubmitResultRunnable(OrderCartSubmitRunnable orderCartSubmitRunnable, SubmitResult submitResult)
    {
        this.parent = orderCartSubmitRunnable;
        this.result = submitResult;
    }

    public final void run()
    {
    	WeShopOrderCartView.showMessage(this.parent.submitStarter.clickListener.view, WeShopOrderCartView.getActivity(this.parent.submitStarter.clickListener.view), this.result.status.message);
    }
}
