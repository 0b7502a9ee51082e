/*
 * Shows a confirmation dialog on the activity held by the given ChangePasswordClickListener. The
 * positive button passes this host to ManageAccountDialogListener, and cancel only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;

/**
 * 打开帐号管理的确认框。
 */
final class AccountDialogHost {
	final ChangePasswordClickListener listener;

	AccountDialogHost(ChangePasswordClickListener listener) {
		this.listener = listener;
	}

	void show() {
		new AlertDialog.Builder(listener.activity).setIcon(R.drawable.alertlogo).setTitle(R.string.dialog_title)
				.setMessage(R.string.manage_account_confirm)
				.setPositiveButton(R.string.confirm_yes, new ManageAccountDialogListener(this))
				.setNegativeButton(R.string.confirm_cancel, null).show();
	}
}
