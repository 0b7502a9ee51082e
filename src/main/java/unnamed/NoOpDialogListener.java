/*
 * A dialog button listener that does nothing, so pressing the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
	public NoOpDialogListener(WeShopReceiverAddressAddView addView) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
