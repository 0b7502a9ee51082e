/*
 * Merges a loaded order page into the personal-center list on the handler's thread. It drops items
 * without content and stores the page and page count. It then appends to or replaces the stored
 * list and toggles the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

final class OrdersPageUpdater implements Runnable {
	private OrdersPageLoadTask loadTask;
	private HomePage result;

	OrdersPageUpdater(OrdersPageLoadTask loadTask, HomePage result) {
		this.loadTask = loadTask;
		this.result = result;
	}

	@Override
	public final void run() {
		// drop entries without content
		for (int i = 0; i < this.result.items.size(); ++i) {
			if (((DynamicItem) this.result.items.get(i)).detail.content == null) {
				this.result.items.remove(i);
				// Stepping i back rechecks the slot that the next item shifted into. For example,
				// in [a, b, c] where a and b lack content, a is removed, index 0 is checked again,
				// b is removed, and c is kept.
				--i;
			}
		}

		WeShopPersonalCenterView.setOrderPage(this.loadTask.view, this.result.pageInfo.page);
		WeShopPersonalCenterView.setOrderPageCount(this.loadTask.view, this.result.pageInfo.pageCount);
		// The list stops offering more only when the returned page equals the page count, for
		// example page 3 of 3.
		if (WeShopPersonalCenterView.getOrderPage(this.loadTask.view) == WeShopPersonalCenterView.getOrderPageCount(this.loadTask.view)) {
			WeShopPersonalCenterView.getListView(this.loadTask.view).noMoreData = true;
		} else {
			WeShopPersonalCenterView.getListView(this.loadTask.view).noMoreData = false;
		}

		WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
		WeShopPersonalCenterView.setOrderResult(this.loadTask.view, this.result);
		if (WeShopPersonalCenterView.getOrderPage(this.loadTask.view) > 1) {
			WeShopPersonalCenterView.getOrderItems(this.loadTask.view).addAll(this.result.items);
			WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setOrderItems(this.loadTask.view, this.result.items);
			// During a refresh with an existing adapter, that adapter takes the new items and the
			// refreshing flag is cleared. Otherwise a new adapter is built over the stored items
			// and set on the list.
			if (WeShopPersonalCenterView.isRefreshing(this.loadTask.view)
					&& WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view) != null) {
				WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view).items = this.result.items;
				WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
			} else {
				WeShopPersonalCenterView.setOrderAdapter(this.loadTask.view,
						new PersonalCenterAdapter(this.loadTask.view, WeShopPersonalCenterView.getActivity(this.loadTask.view),
								WeShopPersonalCenterView.getOrderItems(this.loadTask.view)));
				WeShopPersonalCenterView.getListView(this.loadTask.view)
						.setAdapter(WeShopPersonalCenterView.getOrderAdapter(this.loadTask.view));
			}
		}

		// The empty view depends on the merged total, so an empty later page still keeps the list
		// visible.
		if (WeShopPersonalCenterView.getOrderItems(this.loadTask.view).size() > 0) {
			WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.VISIBLE);
		} else {
			WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.GONE);
		}

	}
}
