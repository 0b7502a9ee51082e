/*
 * On click, dispatches action 200009 with the page user's own uid in the hpUid parameter. For
 * example, uid 42 gives the parameter "&hpUid=42".
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class HomepageClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public HomepageClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		final ActionItem action = new ActionItem();
		action.actionId = 200009;
		action.actionParam = "&hpUid="
				+ WeShopDetailPageView.getDetail(view).user.uid;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), action, null);
	}
}
