/*
 * Applies a loaded page of orders on the main thread. It hides the loading view and appends the
 * page's orders to the view's accumulated list. It then either refreshes the existing adapter or,
 * for the first page, creates one and attaches it to the list view. The loading flag is cleared at
 * the end in every case.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMyOrderView;

import java.util.Iterator;

public final class MyOrderListRefreshRunnable implements Runnable
{
	private WeShopMyOrderView view;

	public MyOrderListRefreshRunnable(WeShopMyOrderView view) {
		this.view = view;
	}

	public final void run()
    {
		WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);
        // An empty page leaves the list untouched but still clears the loading flag below.
        if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0)
        {
            Iterator iterator = WeShopMyOrderView.getOrderResult(this.view).orders.iterator();
            while (iterator.hasNext())
            {
                MyOrder myorder = (MyOrder)iterator.next();
                WeShopMyOrderView.getOrders(this.view).add(myorder);
            }

            // Pages after the first reuse the adapter created for page 1.
            if (WeShopMyOrderView.getPage(this.view) > 1)
            {
            	WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
            	WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
            }
            else
            {
            	WeShopMyOrderView.setAdapter(this.view, new MyOrderAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getAdapterConfig(this.view), WeShopMyOrderView.getOrders(this.view)));
            	WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
            }
        }
        WeShopMyOrderView.setLoading(this.view, false);
    }
}
