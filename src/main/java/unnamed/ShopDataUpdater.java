/*
 * Final UI step of the user-info load. UserInfoLoadTask posts it only for a successful response,
 * and it writes that response's shop data into the view before toggling the shop layout. All view
 * access goes through WeShopUserInfoView's static accessors.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

/**
 * Runs on the handler's thread. It stores the shop data, even a null one, and shows the shop
 * section only when a shop is present.
 */
final class ShopDataUpdater implements Runnable {
	private UserInfoLoadTask task;
	private UserInfoResponse result;
	ShopDataUpdater(UserInfoLoadTask task, UserInfoResponse result){
		this.task = task;
		this.result = result;
	}
	public final void run()
    {
        WeShopUserInfoView.setShopData(task.listener.view, result.shopData);
        // The shop layout is hidden when either the shop data or its shop is null.
        if( WeShopUserInfoView.getShopData(task.listener.view) != null && WeShopUserInfoView.getShopData(task.listener.view).shop != null )
        {
            WeShopUserInfoView.getShopLayout(task.listener.view).setVisibility(View.VISIBLE);
            // showShop receives the stored Shop and its own items list; each getter call reads
            // back whatever setShopData just stored.
            task.listener.view.showShop(WeShopUserInfoView.getShopData(task.listener.view).shop, WeShopUserInfoView.getShopData(task.listener.view).shop.items);
        }
        else
        {
            WeShopUserInfoView.getShopLayout(task.listener.view).setVisibility(View.GONE);
        }
    }
}
