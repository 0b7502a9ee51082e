package unnamed;

import cn.zhui.client75043.view.WeShopMyOrderView;

/**
 * Loads one page of the user's orders into the order view.
 */
public final class MyOrderLoadRunnable implements Runnable
{
	final WeShopMyOrderView view;
	
	public MyOrderLoadRunnable(WeShopMyOrderView view) {
		this.view = view;
	}
	
	public final void run()
    {
        // Marks the view as loading before the network call. A failed status and the catch branch
        // below clear the flag and step back to the page shown.
        WeShopMyOrderView.setLoading(this.view, true);
        try
        {
            // Requests 20 orders per page. The page number comes from the view and the query
            // parameter comes from the activity's action item.
            WeShopMyOrderView.setOrderResult(this.view, ApiClient.getMyOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).actionItem.actionParam, 20, WeShopMyOrderView.getPage(this.view)));
            // The result is stored on the view before this check, so the posted runnable reads
            // this same result.
            if (!WeShopMyOrderView.getOrderResult(this.view).status.success)
            {
            	// A failed status is reported through the main handler so that the message is
            	// shown from there.
            	WeShopMyOrderView.loadFailed(this.view);
            	WeShopMyOrderView.getMainHandler(this.view).post(new MyOrderUpdateRunnable(this));
            }
            else
            {
            	WeShopMyOrderView.onOrdersLoaded(view);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopMyOrderView.loadFailed(this.view);
            WeShopMyOrderView.getMainHandler(this.view).post(new MyOrderErrorRunnable(this, e));
        }
    }
}
