/*
 * Updates the detail page on the UI handler after an item leaves favorites. It hides the progress,
 * switches the icon off and clears the favorited flag. It then removes the entry with the matching
 * id from the preview list. A non-empty list gets a new adapter, while an empty list hides both
 * the list and its empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

final class ListItemRemover implements Runnable {
	private FavoriteRunnable holder;
	private FavoriteResponse item;

	ListItemRemover(final FavoriteRunnable holder, final FavoriteResponse item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.hideFavoriteProgress(holder.owner.page);
		WeShopDetailPageView.getFavoriteIcon(holder.owner.page)
				.setImageResource(R.drawable.favorite_off);
		WeShopDetailPageView.getDetail(holder.owner.page).item.favorited = false;
		// The search runs from the end and stops at the first match, so only the last entry with
		// that id is removed. No match leaves the list unchanged.
		for (int i = WeShopDetailPageView.getDetail(holder.owner.page).item.items
				.size() - 1; i >= 0; i--) {
			if (WeShopDetailPageView.getDetail(holder.owner.page).item.items
					.get(i).id == item.entry.id) {
				WeShopDetailPageView.getDetail(holder.owner.page).item.items
						.remove(i);
				break;
			}
		}
		if (WeShopDetailPageView.getDetail(holder.owner.page).item.items.size() > 0) {
			// As in the add step, the more link depends on the server total: above 6 shows it.
			if (WeShopDetailPageView.getDetail(holder.owner.page).item.total > 6) {
				WeShopDetailPageView.getMoreView(holder.owner.page)
						.setVisibility(View.VISIBLE);
			} else {
				WeShopDetailPageView.getMoreView(holder.owner.page)
						.setVisibility(View.GONE);
			}
			WeShopDetailPageView.setItemAdapter(holder.owner.page,
					new CommentAdapter(holder.owner.page,
							WeShopDetailPageView.getDetail(holder.owner.page).item.items));
			WeShopDetailPageView.getListView(holder.owner.page)
					.setAdapter(WeShopDetailPageView.getItemAdapter(holder.owner.page));
		} else {
			WeShopDetailPageView.getListView(holder.owner.page).setVisibility(
					View.INVISIBLE);
			WeShopDetailPageView.getEmptyView(holder.owner.page).setVisibility(
					View.GONE);
		}
	}
}
