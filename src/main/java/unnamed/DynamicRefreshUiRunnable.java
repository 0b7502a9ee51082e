/*
 * Replaces the feed on the UI handler with a freshly loaded first page. It resets the page number
 * to 1, swaps the item list's contents, rebinds and refreshes the adapter, then marks loading
 * finished.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopFriendDynamicView;

final class DynamicRefreshUiRunnable implements Runnable {
	private DynamicRefreshRunnable holder;
	private DynamicPage page;

	DynamicRefreshUiRunnable(final DynamicRefreshRunnable holder,
			final DynamicPage page) {
		this.holder = holder;
		this.page = page;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.setPageNo(holder.view, 1);
		// Clearing first means items loaded from later pages do not survive the reload.
		WeShopFriendDynamicView.getItems(holder.view).clear();
		WeShopFriendDynamicView.getItems(holder.view).addAll(this.page.items);
		WeShopFriendDynamicView.getAdapter(holder.view).list = WeShopFriendDynamicView
				.getItems(holder.view);
		WeShopFriendDynamicView.getAdapter(holder.view).notifyDataSetChanged();
		WeShopFriendDynamicView.onLoadFinished(holder.view);
	}

}
