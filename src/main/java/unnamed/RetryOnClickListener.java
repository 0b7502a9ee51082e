/*
 * Retry button of the load error dialog: it shows the view's loading dialog again and reruns the
 * view's loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.ActionView;

final class RetryOnClickListener
implements DialogInterface.OnClickListener
{
	private ActionErrorDialog errorDialog;

	RetryOnClickListener(ActionErrorDialog dialog)
	{
		errorDialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ActionView.getLoadingDialog(errorDialog.loader.view).show();
		new Thread(ActionView.getLoader(errorDialog.loader.view)).start();
	}
}
