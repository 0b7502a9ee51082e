/*
 * Shows the login form: a LoginLayout set as the body of the shared base screen.
 */
package cn.zhui.client75043;

import android.os.Handler;

import unnamed.LoginLayout;

/**
 * 登录。
 */
public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		setBody(new LoginLayout(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
