/*
 * Dispatches the shop's own action from the detail data on click, with no extra argument, from the
 * page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class ShopClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
				WeShopDetailPageView.getDetail(view).shop.action, null);
	}
}
