/*
 * Runs off the UI thread. It fetches the next personal-center page, stores the returned page
 * number and page count on the view, and flags the list as finished when the two match. It then
 * posts either an update, or a dismiss plus a toast, to the view's handler.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Background load of the personal-center list with "&kid=2" appended to the view's action
 * parameter. All UI changes are posted to the view's handler, not made here.
 */
public final class ListPageLoadTask implements Runnable {
	final WeShopPersonalCenterView view;
	
	public ListPageLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	public final void run() {
		try {
	    	String action = WeShopPersonalCenterView.getActionItem(this.view).actionParam+ "&kid=2";
	        // Asks for pages of 20 items.
	        HomePage result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.view), action, WeShopPersonalCenterView.getListPage(this.view), 20);
	        // On a failed status the dialog is dismissed and the server's message shown.
	        if (result.status.success) {
				// The page number comes from the response, so the next request uses the value the
				// server returned.
				WeShopPersonalCenterView.setListPage(this.view, result.pageInfo.page);
				WeShopPersonalCenterView.setListPageCount(this.view, result.pageInfo.pageCount);
				// Page 3 of 3 sets noMoreData and page 2 of 3 clears it. The flag is written from
				// this thread directly, before the update is posted.
				if (WeShopPersonalCenterView.getListPage(this.view) == WeShopPersonalCenterView.getListPageCount(this.view))
		        	WeShopPersonalCenterView.getListView(this.view).noMoreData = true;
		        else
		        	WeShopPersonalCenterView.getListView(this.view).noMoreData = false;          
		        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateTask(this, result));
			} else {
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
				WeShopPersonalCenterView.getHandler(this.view).post(new ToastMessage(WeShopPersonalCenterView.getActivity(this.view), result.status.message));
			}
	    }
	    catch (Exception e) {
	    	// Any exception, including a null field in the result, posts a
	    	// PersonalCenterDismissTask instead of the update task.
	    	WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissTask(this));
	    	e.printStackTrace();
	    }
	}
}
