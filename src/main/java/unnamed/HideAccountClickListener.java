/*
 * Click handler that opens the option list screen for a result. It marks the screen as extended
 * and as opened from user info, and passes the view's hide-account setting as a boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.OptionListActivity;
import cn.zhui.client75043.view.WeShopUserInfoView;

public final class HideAccountClickListener implements View.OnClickListener
{
	private WeShopUserInfoView userInfoView;

	public HideAccountClickListener(WeShopUserInfoView userInfoView)
	{
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(
				WeShopUserInfoView.getActivity(userInfoView), 
				OptionListActivity.class
			);
		
		intent.putExtra(
				"isExtends", 
				true
		);
		
		intent.putExtra(
				"isFromUserInfo", 
				true
		);
		
		// Only the strings "1" and "0" set the HideAccount extra; any other value leaves it out.
		// The value must not be null, since equals is called on it.
		if(WeShopUserInfoView.getHideAccount(userInfoView).equals("1"))
		{
			intent.putExtra(
					"HideAccount", 
					true
			);
		}
		else if(WeShopUserInfoView.getHideAccount(userInfoView).equals("0"))
		{
			intent.putExtra(
					"HideAccount", 
					false
			);
		}
		
		// Started with request code 60234 on the view's activity, so the result is delivered back
		// to that activity.
		WeShopUserInfoView
			.getActivity(userInfoView)
			.startActivityForResult(
					intent, 
					60234
		);
	}
}
