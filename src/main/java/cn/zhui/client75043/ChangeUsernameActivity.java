package cn.zhui.client75043;

import android.os.Handler;

import unnamed.ChangeUsernameLayout;

/**
 * 修改用户名。
 */
public class ChangeUsernameActivity extends BaseActivity {

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		setBody(new ChangeUsernameLayout(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
