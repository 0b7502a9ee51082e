/*
 * Fetches the next page of the friend dynamic feed, using the view's current page number and 20
 * items per page. On success it stores the paging cursor and page count and sets the no-more-data
 * flag when the current page equals the total. It then drops image entries without an image and
 * hands the page to the UI handler two seconds later. A failed status or any exception only posts
 * the load-finished step.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreRunnable implements Runnable {
	final WeShopFriendDynamicView view;

	public DynamicLoadMoreRunnable(final WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			final DynamicPage result = ApiClient.fetchDynamic(
					WeShopFriendDynamicView.getUserId(view),
					WeShopFriendDynamicView.getPageNo(view), 20);

			if (result.status.success) {
				WeShopFriendDynamicView.setLastId(view, result.cursor.lastId);
				WeShopFriendDynamicView.setLastTime(view, result.cursor.lastTime);
				WeShopFriendDynamicView.setTotalPages(view, result.pageInfo.pageCount);
				// For example, page 3 with a page count of 3 marks that no more data exists.
				if (WeShopFriendDynamicView.getPageNo(view) == WeShopFriendDynamicView
						.getTotalPages(view)) {
					WeShopFriendDynamicView.getRefreshFlag(view).noMoreData = true;
				} else {
					WeShopFriendDynamicView.getRefreshFlag(view).noMoreData = false;
				}
				// drop image entries (type 4) that carry no image
				for (int m = 0; m < result.items.size(); m++) {
					if (result.items.get(m).type == 4
							&& result.items.get(m).content.image == null) {
						result.items.remove(m);
						// Stepping m back after a removal keeps the entry that shifted into
						// position m from being skipped.
						m--;
					}
				}
				WeShopFriendDynamicView.getHandler(view).postDelayed(
						new DynamicLoadMoreUiRunnable(this, result), 2000L);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new DynamicLoadFinishedRunnable(view));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.getHandler(view).post(new DynamicLoadFinishedRunnable(view));
		}
	}
}
