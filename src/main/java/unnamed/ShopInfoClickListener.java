/*
 * On click, dispatches action 200010 whose parameter names the page user's shopId. For example,
 * shopId 7 gives "&shopId=7".
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class ShopInfoClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopInfoClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		final ActionItem action = new ActionItem();
		action.actionId = 200010;
		action.actionParam = "&shopId="
				+ WeShopDetailPageView.getDetail(view).user.shopId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), action, null);
	}
}
