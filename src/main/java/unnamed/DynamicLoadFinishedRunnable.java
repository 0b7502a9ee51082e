/*
 * Ends the friend-dynamic view's loading state when posted to run, by calling the view's static
 * finish hook with the view it was built with.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopFriendDynamicView;

public final class DynamicLoadFinishedRunnable implements Runnable {
	private WeShopFriendDynamicView view;

	public DynamicLoadFinishedRunnable(final WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Only ends the loading state; no data is fetched or changed.
		WeShopFriendDynamicView.onLoadFinished(view);
	}

}
