/*
 * Dialog button handler that only dismisses the dialog; the order view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopMyOrderView;

public final class MyOrderDismissListener implements DialogInterface.OnClickListener
{
	public MyOrderDismissListener(WeShopMyOrderView view) {
	}

	public final void onClick(DialogInterface dialog, int which)
    {
		dialog.dismiss();
    }
}
