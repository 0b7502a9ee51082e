/*
 * Loads one page of the personal center's home page data and passes the outcome to the view's
 * handler. A loaded page goes to PersonalCenterResultRunnable, an unsuccessful status becomes a
 * toast, and an exception goes to PersonalCenterErrorRunnable.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadRunnable implements Runnable
{
	final WeShopPersonalCenterView view;

	public PersonalCenterLoadRunnable(WeShopPersonalCenterView weshoppersonalcenterview) {
		this.view = weshoppersonalcenterview;
	}

	public final void run()
    {
        try {
        	BaseActivity activity = WeShopPersonalCenterView.getActivity(this.view);
        	String actionParam = WeShopPersonalCenterView.getActionItem(this.view).actionParam;
        	int page = WeShopPersonalCenterView.getPage(this.view);
        	// Requests 20 entries for the view's current page, using its action parameter.
        	HomePage homePage = ApiClient.getHomePage(activity, actionParam, page, 20);
            // An unsuccessful status shows the server's message.
            if (homePage.status.success)
            {
            	WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterResultRunnable(this, homePage));
            }
            else
            	WeShopPersonalCenterView.getHandler(this.view).post(new ToastMessage(activity, homePage.status.message));
        }
        catch (Exception e) {
        	// Any exception from the request, or from reading the view's state, ends up here.
        	WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
