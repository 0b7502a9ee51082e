/*
 * Takes the activity from the option adapter when constructed. Each click shows a fresh
 * LogoutDialogHost confirmation dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.OptionListActivity;

/**
 * 选项菜单的"退出商城登录"：先确认。
 */
final class MenuLogoutClickListener implements View.OnClickListener {
	final OptionListActivity activity;

	MenuLogoutClickListener(OptionListAdapter adapter) {
		activity = adapter.activity;
	}

	public final void onClick(View v) {
		new LogoutDialogHost(this).show();
	}
}
