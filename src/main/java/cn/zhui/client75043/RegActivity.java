/*
 * Account registration screen, whose body is a RegFormView.
 */
package cn.zhui.client75043;

import unnamed.RegFormView;

/**
 * 注册帐号。
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		setBody(new RegFormView(this, this));
	}
}
