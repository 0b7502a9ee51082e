/*
 * Applies a loaded feed page on the UI handler. It appends the page's items to the view's list,
 * points the adapter at that list, refreshes it and marks loading finished.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopFriendDynamicView;

final class DynamicLoadMoreUiRunnable implements Runnable {
	private DynamicLoadMoreRunnable holder;
	private DynamicPage page;

	DynamicLoadMoreUiRunnable(final DynamicLoadMoreRunnable holder,
			final DynamicPage page) {
		this.holder = holder;
		this.page = page;
	}

	@Override
	public final void run() {
		if (page.items.size() > 0) {
			WeShopFriendDynamicView.getItems(holder.view).addAll(page.items);
		}
		// The adapter is rebound and notified even when the page added nothing.
		WeShopFriendDynamicView.getAdapter(holder.view).list = WeShopFriendDynamicView
				.getItems(holder.view);
		WeShopFriendDynamicView.getAdapter(holder.view).notifyDataSetChanged();
		WeShopFriendDynamicView.onLoadFinished(holder.view);
	}
}
