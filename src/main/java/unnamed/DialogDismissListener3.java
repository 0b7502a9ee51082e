package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

/**
 * Closes the dialog on click. The view argument is not stored.
 */
public final class DialogDismissListener3 implements
		android.content.DialogInterface.OnClickListener {
	public DialogDismissListener3(WeShopOrderSubmitView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
