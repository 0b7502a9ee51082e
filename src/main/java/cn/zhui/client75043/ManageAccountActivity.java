/*
 * Account management screen, whose body is a ManageAccountLayout.
 */
package cn.zhui.client75043;

import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * 帐号管理：改名、改密码、重新登录、帐号信息。
 */
public class ManageAccountActivity extends BaseActivity {
	/**
	 * Never assigned in this class; it stays null until code outside sets it.
	 */
	public ListView listView;

	@Override
	protected void onCreateContent() {
		super.onCreateContent();
		setBody(new ManageAccountLayout(this, this));
	}
}
