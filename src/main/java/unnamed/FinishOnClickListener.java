/*
 * Close button of the load error dialog: it finishes the activity that hosts the loader's view,
 * whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.ActionView;

final class FinishOnClickListener
implements DialogInterface.OnClickListener{
	private ActionErrorDialog errorDialog;

	FinishOnClickListener(ActionErrorDialog dialog)
	{
		errorDialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ActionView.getActivity(errorDialog.loader.view).finish();
	}

}
