/*
 * Starts loading the next page of conversations when the list is scrolled to its last row, shows
 * the footer while it loads, and runs the loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMessageLastListView;

public final class WeShopMessageLastScrollListener
	implements ScrollCallback
{
	private WeShopMessageLastListView view;

	public WeShopMessageLastScrollListener(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount)
	{
		// Fires only when firstVisible + visibleCount equals totalCount (e.g. 12 + 8 = 20), visibleCount <
		// totalCount, more pages remain and nothing is loading.
		if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (WeShopMessageLastListView.getCurrentPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)) && (!WeShopMessageLastListView.isLoading(this.view)))
		{
			// The page is advanced before the thread starts, because the loader reads the current
			// page.
			WeShopMessageLastListView.nextPage(this.view);
			WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.VISIBLE);
			new Thread(WeShopMessageLastListView.getLoader(this.view)).start();
		}
	}
}
