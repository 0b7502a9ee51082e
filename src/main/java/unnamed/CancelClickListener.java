/*
 * Dialog button handler that only dismisses the dialog. The owner argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 帐号信息的"取消"（不注销）。
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

	CancelClickListener(LogoutClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
