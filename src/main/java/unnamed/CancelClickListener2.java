/*
 * Dialog button handler that only dismisses the dialog. The owner argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 帐号信息的"暂不登录"。
 */
final class CancelClickListener2 implements DialogInterface.OnClickListener {

	CancelClickListener2(LogoutClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
