/*
 * Public dialog button handler for the shop home view: whichever button index arrives, the result
 * is the same dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Dialog button handler that only dismisses the dialog. The view argument is ignored.
 */
public final class ShopHomeDialogDismissListener implements DialogInterface.OnClickListener {
	public ShopHomeDialogDismissListener(WeShopShopHomeView view) {
	}

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
