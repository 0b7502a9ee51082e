/*
 * Click handler for one filter option on the user info view. Each click builds a fresh action
 * item, records 232 as the view's pending action, and starts the list load task on the view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

/**
 * Requests action 232 with FilterType=3 through FavListLoadTask in mode 1.
 */
public final class FilterType3ClickListener implements View.OnClickListener
{
	private WeShopUserInfoView userInfoView;

	public FilterType3ClickListener(WeShopUserInfoView userInfoView)
	{
		this.userInfoView = userInfoView;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 232;
		// Set on the view before execute() is called, so the pending action is already recorded
		// when the task starts.
		WeShopUserInfoView.setPendingAction(userInfoView, 232);
		actionItem.actionParam = "FilterType=3";
		new FavListLoadTask(
				WeShopUserInfoView.getActivity(userInfoView), 
				actionItem, 
				1, 
				null, 
				null, 
				null
		).execute();
	}
}
