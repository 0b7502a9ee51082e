/*
 * Dismisses the dialog whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 关闭提示框。
 */
final class LoadErrorDialogListener implements DialogInterface.OnClickListener {

	LoadErrorDialogListener(LoadAddressListTask owner) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
