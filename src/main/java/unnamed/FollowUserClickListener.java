/*
 * On click, builds an action of type 240 whose parameter carries the stored user id as toUID. It
 * runs that action through an ActionTask in mode 0 with no inner item or container.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopFinishView;

public final class FollowUserClickListener implements View.OnClickListener {
	private WeShopFinishView view;
	private long userId;

	public FollowUserClickListener(final WeShopFinishView view, final long userId) {
		this.view = view;
		this.userId = userId;
	}

	@Override
	public final void onClick(final View v) {
		final ActionItem action = new ActionItem();
		action.type = 240;
		action.actionParam = "&toUID=" + userId;
		new ActionTask(WeShopFinishView.getActivity(view), action, 0, null, null,
				null).execute();
	}
}
