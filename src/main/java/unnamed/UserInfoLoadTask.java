/*
 * Background half of the user-info load: it runs on a worker thread and, on success, posts a
 * ShopDataUpdater carrying itself and the response to the view's handler. The listener field is
 * final and package-visible because ShopDataUpdater reads it later to reach the view.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopUserInfoView;

/**
 * Fetches user info off the UI thread and posts the result back through the view's handler.
 */
final class UserInfoLoadTask implements Runnable {
	final UserInfoResultListener listener;
	
	UserInfoLoadTask(UserInfoResultListener listener){
		this.listener = listener;
	}
	
	public final void run()
    {
        try
        {
            UserInfoResponse response = ApiClient.fetchUserInfo(WeShopUserInfoView.getActivity(listener.view));
            // An unsuccessful status is dropped without notice. Exceptions are only logged.
            if( response.status.success )
            {
                WeShopUserInfoView.getHandler(listener.view).post(new ShopDataUpdater(this, response));
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
}
