package cn.zhui.client75043;

import android.os.Handler;

import unnamed.ChangePasswordLayout;

/**
 * 修改密码。
 */
public class ChangePasswordActivity extends BaseActivity {

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		setBody(new ChangePasswordLayout(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
