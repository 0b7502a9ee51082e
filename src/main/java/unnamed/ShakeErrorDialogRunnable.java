/*
 * Shows an alert saying the shake load failed, with a single close button handled by
 * ShakeErrorCancelListener. Any exception from building or showing the alert is printed and
 * dropped, and then no dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable
{
	private CShakeView view;

	public ShakeErrorDialogRunnable(CShakeView cShakeView)
	{
		view = cShakeView;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(R.string.shake_failed).setNegativeButton(R.string.dialog_close, new ShakeErrorCancelListener(this)).show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
