/*
 * Builds and shows the logout confirmation on the listener's activity. Yes passes this host to
 * LogoutConfirmListener, and Cancel has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;

/**
 * 退出商城登录的确认框。
 */
final class LogoutDialogHost {
	final MenuLogoutClickListener listener;

	LogoutDialogHost(MenuLogoutClickListener listener) {
		this.listener = listener;
	}

	void show() {
		new AlertDialog.Builder(listener.activity).setIcon(R.drawable.alertlogo).setTitle(R.string.dialog_title)
				.setMessage(R.string.shop_logout_confirm).setPositiveButton(R.string.confirm_yes, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.confirm_cancel, null).show();
	}
}
