/*
 * Shows the favorite reply's content text on the detail page once posted, reaching the page
 * through the favorite runnable's owner.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

final class FavoriteAddFailedRunnable implements Runnable {
	/**
	 * Gives access to holder.owner.page, the detail page the message appears on.
	 */
	private FavoriteRunnable holder;
	private FavoriteResponse item;

	FavoriteAddFailedRunnable(final FavoriteRunnable holder, final FavoriteResponse item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		// Shows the reply's content text on the detail page, read when run rather than when built.
		WeShopDetailPageView.showMessage(holder.owner.page,
				WeShopDetailPageView.getActivity(holder.owner.page), item.content.text);
	}
}
