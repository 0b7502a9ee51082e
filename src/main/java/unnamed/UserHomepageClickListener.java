/*
 * Click handler that opens a user's homepage by dispatching action 200009, with the user's uid
 * added as an hpUid parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class UserHomepageClickListener implements View.OnClickListener
{
	private DynamicItem userData;
	private WeShopUserInfoView userInfoView;

	public UserHomepageClickListener(WeShopUserInfoView userInfoView,
			DynamicItem userData)
	{
		this.userInfoView = userInfoView;
		this.userData = userData;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem action = new ActionItem();
		action.actionId = 200009;
		// For example, uid 42 yields "&hpUid=42", starting with an ampersand.
		action.actionParam = "&hpUid=" + userData.user.uid;

		ActionDispatcher.dispatch(
					WeShopUserInfoView.getActivity(userInfoView),
					action,
					null
		);
	}
}
