package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMessageLastListView;

public final class WeShopMessageLastScrollListener
	implements ScrollCallback
{
	private WeShopMessageLastListView view;

	public WeShopMessageLastScrollListener(WeShopMessageLastListView paramWeShopMessageLastListView)
	{
		this.view = paramWeShopMessageLastListView;
	}

	@Override
	public final void onScroll(int paramInt1, int paramInt2, int paramInt3)
	{
		// Fires only when paramInt1 + paramInt2 equals paramInt3 (e.g. 12 + 8 = 20), paramInt2 <
		// paramInt3, more pages remain and nothing is loading.
		if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (WeShopMessageLastListView.getCurrentPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)) && (!WeShopMessageLastListView.isLoading(this.view)))
		{
			WeShopMessageLastListView.nextPage(this.view);
			WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.VISIBLE);
			new Thread(WeShopMessageLastListView.getLoader(this.view)).start();
		}
	}
}
