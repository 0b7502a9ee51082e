/*
 * Updates the detail page on the UI handler after an item was added to favorites. It shows the
 * list and its empty view, hides the favorite progress, switches the icon on and marks the item
 * favorited. The new entry goes to the front of the preview list, and a new adapter is bound to
 * that list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

final class FavoriteAddRunnable implements Runnable {
	private FavoriteRunnable holder;
	private FavoriteResponse item;

	FavoriteAddRunnable(final FavoriteRunnable holder, final FavoriteResponse item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getEmptyView(holder.owner.page).setVisibility(
				View.VISIBLE);
		WeShopDetailPageView.getListView(holder.owner.page).setVisibility(
				View.VISIBLE);
		WeShopDetailPageView.hideFavoriteProgress(holder.owner.page);
		WeShopDetailPageView.getFavoriteIcon(holder.owner.page)
				.setImageResource(R.drawable.favorite_on);
		WeShopDetailPageView.getDetail(holder.owner.page).item.favorited = true;
		WeShopDetailPageView.getDetail(holder.owner.page).item.items.add(0,
				item.entry);
		// The more link follows the server total, not the list size. A total of 7 shows it, and 6
		// hides it.
		if (WeShopDetailPageView.getDetail(holder.owner.page).item.total > 6) {
			WeShopDetailPageView.getMoreView(holder.owner.page).setVisibility(
					View.VISIBLE);
		} else {
			WeShopDetailPageView.getMoreView(holder.owner.page).setVisibility(
					View.GONE);
		}
		// One addition can push the list past six by only one entry. A single removal of the last
		// entry therefore restores six when the list held at most six before.
		if (WeShopDetailPageView.getDetail(holder.owner.page).item.items.size() > 6) {
			WeShopDetailPageView.getDetail(holder.owner.page).item.items
					.remove(WeShopDetailPageView.getDetail(holder.owner.page).item.items.size() - 1);
		}
		WeShopDetailPageView.setItemAdapter(holder.owner.page, new CommentAdapter(
				holder.owner.page, WeShopDetailPageView.getDetail(holder.owner.page).item.items));
		WeShopDetailPageView.getListView(holder.owner.page).setAdapter(
				WeShopDetailPageView.getItemAdapter(holder.owner.page));
	}
}
