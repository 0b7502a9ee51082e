/*
 * Button handler for an error dialog: whichever button index arrives, it only dismisses the dialog
 * and changes nothing else.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 关掉"没摇到"的提示，可以再摇。
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {

	ShakeErrorCancelListener(ShakeErrorDialogRunnable runnable) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
