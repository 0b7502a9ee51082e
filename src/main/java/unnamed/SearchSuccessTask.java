package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * The first success creates and sets a SearchResultAdapter. Later ones update the existing
 * adapter's items in place.
 */
final class SearchSuccessTask implements Runnable {
	private SearchItemsTask task;
	
	SearchSuccessTask(SearchItemsTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopShopHomeView.m(this.task.view).dismiss();
		if (WeShopShopHomeView.n(this.task.view) == null) {
			WeShopShopHomeView.a(this.task.view, new ShopHomeAdapter(this.task.view, WeShopShopHomeView.b(this.task.view), WeShopShopHomeView.o(this.task.view)));
			WeShopShopHomeView.l(this.task.view).setAdapter(WeShopShopHomeView.n(this.task.view));
		} else {
			WeShopShopHomeView.n(this.task.view).setItems(WeShopShopHomeView.o(this.task.view));
			WeShopShopHomeView.n(this.task.view).notifyDataSetChanged();
			// p(view) is cleared only on the update path.
			if (WeShopShopHomeView.p(this.task.view))
				WeShopShopHomeView.a(this.task.view, false);
		}
	}
}
