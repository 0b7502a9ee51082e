/*
 * Dismisses the dialog it is attached to; the runnable passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 关闭提示框。
 */
final class ErrorDialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * The argument is ignored, so nothing else is touched on click.
	 */
	ErrorDialogClickListener(ShowDeleteErrorRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
