/*
 * Dismisses whichever dialog delivered the click and ignores the button index, so it fits any
 * button of any dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

/**
 * Closes the dialog on click. The view argument is not stored.
 */
public final class OrderSubmitDismissListener implements
		android.content.DialogInterface.OnClickListener {
	public OrderSubmitDismissListener(WeShopOrderSubmitView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
