/*
 * Closes the activity held by the error dialog's runnable when the exit button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 首页加载出错框的"退出"。
 */
final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private ShowErrorDialogRunnable owner;

	ErrorCancelListener(ShowErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
