/*
 * Click handler on the user info view that starts the list load task for action 262 on the view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class UserInfoActionListener implements View.OnClickListener
{
	private WeShopUserInfoView userInfoView;

	public UserInfoActionListener(WeShopUserInfoView userInfoView)
	{
		this.userInfoView = userInfoView;
	}
	
	@Override
	public final void onClick(View v)
	{
		// Runs action 262 through FavListLoadTask with mode 1 and nothing but the action item.
		ActionItem action = new ActionItem();
		// Unlike the filter handlers, this records no pending action on the view and sets no
		// action parameter.
		action.actionId = 262;
		new FavListLoadTask(	WeShopUserInfoView.getActivity(userInfoView),
						action,
						1,
						null,
						null,
						null
			).execute();
	}
}
