/*
 * Click handler that opens the account dialog for the options menu.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.OptionListActivity;

/**
 * 选项菜单的"帐号管理"：先确认再打开帐号管理。
 */
final class ChangePasswordClickListener implements View.OnClickListener {
	final OptionListActivity activity;

	ChangePasswordClickListener(OptionListAdapter adapter) {
		// The activity is copied once, when the listener is built.
		activity = adapter.activity;
	}

	public final void onClick(View v) {
		// Builds a new dialog host on every click.
		new AccountDialogHost(this).show();
	}
}
