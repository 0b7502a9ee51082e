package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.view.ActionView;

/**
 * Shows the exception message with two choices: retry the load or finish the activity.
 */
final class ActionErrorDialog
	implements Runnable
{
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
			// If building or showing the dialog throws, the exception is swallowed and
			// setLoadFinished is not reached.
			new AlertDialog.Builder(ActionView.getActivity(loader.view)).setIcon(2130837662).setTitle(2131165224).setMessage(exception.getMessage()).setPositiveButton(2131165223, new RetryOnClickListener(this)).setNegativeButton(2131165225, new FinishOnClickListener(this)).show();
			ActionView.setLoadFinished(loader.view, true);
		}
		catch (Exception e)
		{
		}
	}
}
