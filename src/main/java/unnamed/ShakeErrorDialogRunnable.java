package unnamed;

import android.app.AlertDialog;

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
			// The dialog has only a negative button. Any exception from building or showing it is
			// printed and dropped.
			new AlertDialog.Builder(CShakeView.getActivity(view)).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(0x7f0700dc).setNegativeButton(0x7f070029, new ShakeErrorCancelListener(this)).show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
