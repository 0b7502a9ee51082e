/*
 * Posted to the view's handler when a form load throws, this shows an alert with the exception
 * message. Its retry button starts the loader again and its close button finishes the activity.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.app.AlertDialog;

import cn.zhui.client75043.view.ActionView;

final class ActionErrorDialog
	implements Runnable
{
	/**
	 * Package-visible so the two button listeners can reach the view through it.
	 */
	final ActionLoader loader;
	private Exception exception;

	ActionErrorDialog(ActionLoader actionLoader, Exception error)
	{
		this.loader = actionLoader;
		exception = error;
	}
	
	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(ActionView.getActivity(loader.view)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new RetryOnClickListener(this)).setNegativeButton(R.string.dialog_close, new FinishOnClickListener(this)).show();
			ActionView.setLoadFinished(loader.view, true);
		}
		catch (Exception e)
		{
		}
	}
}
