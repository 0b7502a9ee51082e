/*
 * On click, dispatches action 200009 with the page user's friendUid as the hpUid parameter. It
 * differs from the plain homepage listener only in using friendUid instead of uid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class FriendHomepageClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public FriendHomepageClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		final ActionItem action = new ActionItem();
		action.actionId = 200009;
		action.actionParam = "&hpUid="
				+ WeShopDetailPageView.getDetail(view).user.friendUid;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view), action, null);
	}
}
