/*
 * Dialog button that closes the dialog and does nothing else, so the card payment is abandoned.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 卡支付插件没打开：不付了。
 */
final class PayDismissListener implements DialogInterface.OnClickListener {
	private OrderPayTask owner;

	PayDismissListener(OrderPayTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
