/*
 * Dialog button handler that closes the dialog it is attached to, whatever button was pressed,
 * without using the button index.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{

	public DismissDialogListener(WeShopUserInfoView userInfoView) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
