/*
 * Dismisses the exit prompt so the user stays; the touch listener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 不退出：关闭提示框。
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {

	/**
	 * The argument is ignored.
	 */
	ExitCancelListener(HtmlModeTouchListener owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
