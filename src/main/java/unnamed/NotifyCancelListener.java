/*
 * Only dismisses the dialog; it keeps no reference to its owner and records nothing.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 通知框的"取消"：不记为已看，下次启动再提示。
 */
final class NotifyCancelListener implements DialogInterface.OnClickListener {

	NotifyCancelListener(NotifyDialogRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
