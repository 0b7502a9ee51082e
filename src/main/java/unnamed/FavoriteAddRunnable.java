package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * Applies an add-favorite on the detail view: it shows the list and empty view, sets favorited and
 * puts the new entry first.
 */
final class FavoriteAddRunnable implements Runnable {
	private FavoriteRunnable holder;
	private CommentItem2 item;

	FavoriteAddRunnable(final FavoriteRunnable holder, final CommentItem2 item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getEmptyView(holder.owner.view).setVisibility(
				View.VISIBLE);
		WeShopDetailPageView.getListView(holder.owner.view).setVisibility(
				View.VISIBLE);
		WeShopDetailPageView.hideFavoriteProgress(holder.owner.view);
		WeShopDetailPageView.getFavoriteIcon(holder.owner.view)
				.setImageResource(2130837691);
		WeShopDetailPageView.getDetail(holder.owner.view).info.favorited = true;
		WeShopDetailPageView.getDetail(holder.owner.view).info.items.add(0,
				item.entry);
		// The more view depends on total, which is not raised here.
		if (WeShopDetailPageView.getDetail(holder.owner.view).info.total > 6) {
			WeShopDetailPageView.getMoreView(holder.owner.view).setVisibility(
					View.VISIBLE);
		} else {
			WeShopDetailPageView.getMoreView(holder.owner.view).setVisibility(
					View.GONE);
		}
		// Prepending and then trimming the tail keeps at most 6 entries. For example, 6 entries
		// plus the new one gives 7, and the last one is dropped.
		if (WeShopDetailPageView.getDetail(holder.owner.view).info.items.size() > 6) {
			WeShopDetailPageView.getDetail(holder.owner.view).info.items
					.remove(WeShopDetailPageView.getDetail(holder.owner.view).info.items.size() - 1);
		}
		WeShopDetailPageView.setItemAdapter(holder.owner.view, new CommentAdapter(
				holder.owner.view, WeShopDetailPageView.getDetail(holder.owner.view).info.items));
		WeShopDetailPageView.getListView(holder.owner.view).setAdapter(
				WeShopDetailPageView.getItemAdapter(holder.owner.view));
	}
}
