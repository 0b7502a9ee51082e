/*
 * Reloads the first page of the friend feed, 20 items, and schedules replacing the list with it.
 * On success it records the cursor and page count and updates the no-more-data flag first.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopFriendDynamicView;

public final class DynamicRefreshRunnable implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicRefreshRunnable(final WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			final DynamicPage result = ApiClient.fetchDynamic(
					WeShopFriendDynamicView.getUserId(view), 1, 20);

			if (result.status.success) {
				WeShopFriendDynamicView.setLastId(view, result.cursor.lastId);
				WeShopFriendDynamicView.setLastTime(view, result.cursor.lastTime);
				WeShopFriendDynamicView.setTotalPages(view, result.pageInfo.pageCount);
				// The comparison uses the view's page number before the UI step resets it to 1.
				// For example, after paging to 3 with a new page count of 3, it marks no more
				// data.
				if (WeShopFriendDynamicView.getPageNo(view) == WeShopFriendDynamicView
						.getTotalPages(view)) {
					WeShopFriendDynamicView.getRefreshFlag(view).noMoreData = true;
				} else {
					WeShopFriendDynamicView.getRefreshFlag(view).noMoreData = false;
				}
				// The UI update is delayed by 2000 ms. On failure or an exception, loading is
				// only marked finished.
				WeShopFriendDynamicView.getHandler(view).postDelayed(
						new DynamicRefreshUiRunnable(this, result), 2000L);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new DynamicLoadFinishedRunnable(view));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.getHandler(view).post(new DynamicLoadFinishedRunnable(view));
		}
	}
}
