/*
 * Merges a loaded refund page into the personal-center list. It stores the page and page count,
 * appends later pages to the stored refund items or replaces them on page 1, and shows the empty
 * view when no items remain. Items are kept as returned, without the content filter that
 * OrdersPageUpdater applies.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

final class RefundPageUpdater implements Runnable {
	private RefundPageLoadTask loadTask;
	private HomePage result;

	RefundPageUpdater(RefundPageLoadTask loadTask, HomePage result) {
		this.loadTask = loadTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.setRefundPage(this.loadTask.view, this.result.pageInfo.page);
		WeShopPersonalCenterView.setRefundPageCount(this.loadTask.view, this.result.pageInfo.pageCount);
		// The list stops offering more only when the returned page equals the page count, for
		// example page 2 of 2; page 1 of 3 keeps it open.
		if (WeShopPersonalCenterView.getRefundPage(this.loadTask.view) == WeShopPersonalCenterView.getRefundPageCount(this.loadTask.view)) {
			WeShopPersonalCenterView.getListView(this.loadTask.view).noMoreData = true;
		} else {
			WeShopPersonalCenterView.getListView(this.loadTask.view).noMoreData = false;
		}

		WeShopPersonalCenterView.getProgressDialog(this.loadTask.view).dismiss();
		WeShopPersonalCenterView.setRefundResult(this.loadTask.view, this.result);
		if (WeShopPersonalCenterView.getRefundPage(this.loadTask.view) > 1) {
			WeShopPersonalCenterView.getRefundItems(this.loadTask.view).addAll(this.result.items);
			WeShopPersonalCenterView.getRefundAdapter(this.loadTask.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setRefundItems(this.loadTask.view, this.result.items);
			// During a refresh with an existing adapter, that adapter takes the new items and the
			// refreshing flag is cleared. Otherwise a new adapter is built over the stored refund
			// items and set on the list.
			if (WeShopPersonalCenterView.isRefreshing(this.loadTask.view)
					&& WeShopPersonalCenterView.getRefundAdapter(this.loadTask.view) != null) {
				WeShopPersonalCenterView.getRefundAdapter(this.loadTask.view).items = this.result.items;
				WeShopPersonalCenterView.getRefundAdapter(this.loadTask.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(this.loadTask.view, false);
			} else {
				WeShopPersonalCenterView.setRefundAdapter(this.loadTask.view,
						new PersonalCenterAdapter(this.loadTask.view, WeShopPersonalCenterView.getActivity(this.loadTask.view),
								WeShopPersonalCenterView.getRefundItems(this.loadTask.view)));
				WeShopPersonalCenterView.getListView(this.loadTask.view)
						.setAdapter(WeShopPersonalCenterView.getRefundAdapter(this.loadTask.view));
			}
		}

		// The empty view depends on the merged total, so an empty later page still keeps the list
		// visible.
		if (WeShopPersonalCenterView.getRefundItems(this.loadTask.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(this.loadTask.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(this.loadTask.view).setVisibility(View.VISIBLE);
		}

	}
}
