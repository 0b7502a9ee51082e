package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

final class ThumbnailLoader implements Runnable {
	private FavoriteRunnable holder;
	private CommentItem2 item;

	ThumbnailLoader(final FavoriteRunnable holder, final CommentItem2 item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		// Opens the detail using the item's content text, read when run rather than when built.
		WeShopDetailPageView.showMessage(holder.owner.page,
				WeShopDetailPageView.getActivity(holder.owner.page), item.content.text);
	}
}
