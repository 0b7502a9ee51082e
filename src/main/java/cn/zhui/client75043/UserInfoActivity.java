/*
 * User info screen, where the user can log out or log in; its body is a UserInfoView.
 */
package cn.zhui.client75043;

import unnamed.UserInfoView;

/**
 * 帐号信息，注销或登录。
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		setBody(new UserInfoView(this, this));
	}
}
