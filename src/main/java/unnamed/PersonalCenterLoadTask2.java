package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Background load of the personal-center list with "&kid=2" appended to the view's action
 * parameter. All UI changes are posted to l(view), not made here.
 */
public final class PersonalCenterLoadTask2 implements Runnable {
	final WeShopPersonalCenterView view;
	
	public PersonalCenterLoadTask2(WeShopPersonalCenterView view) {
		this.view = view;
	}

	public final void run() {
		try {
	    	String action = WeShopPersonalCenterView.b(this.view).actionParam+ "&kid=2";
	        // Asks for pages of 20 items.
	        HomePage result = ApiClient.fetchItems(WeShopPersonalCenterView.c(this.view), action, WeShopPersonalCenterView.q(this.view), 20);
	        // On a failed status nothing is posted back to the view at all.
	        if (result.status.success) {
				WeShopPersonalCenterView.e(this.view, result.pagination.currentPage);
				WeShopPersonalCenterView.f(this.view, result.pagination.pageCount);
				if (WeShopPersonalCenterView.q(this.view) == WeShopPersonalCenterView.r(this.view))
		        	WeShopPersonalCenterView.f(this.view).lastPage = true;
		        else
		        	WeShopPersonalCenterView.f(this.view).lastPage = false;          
		        WeShopPersonalCenterView.l(this.view).post(new PersonalCenterUpdateTask(this, result));
			}
	    }
	    catch (Exception e) {
	    	// Any exception, including a null field in the result, posts a
	    	// PersonalCenterDismissTask instead of the update task.
	    	WeShopPersonalCenterView.l(this.view).post(new PersonalCenterDismissTask(this));
	    	e.printStackTrace();
	    }
	}
}
