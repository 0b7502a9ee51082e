/*
 * Dialog button listener that only dismisses the dialog it is attached to; the view given to its
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public final class HistoryDialogDismissListener
	implements DialogInterface.OnClickListener
{
	public HistoryDialogDismissListener(WeShopMessageHistroyListView view)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
