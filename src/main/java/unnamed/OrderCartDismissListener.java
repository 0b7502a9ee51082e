/*
 * Dialog button handler that only dismisses the dialog; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopOrderCartView;

public final class OrderCartDismissListener implements DialogInterface.OnClickListener
{
	public OrderCartDismissListener(WeShopOrderCartView view) {
	}

	public final void onClick(DialogInterface dialog, int which)
    {
		dialog.dismiss();
    }
}
