/*
 * Runs on a worker thread to load an ActionView's form, store it in the view and dismiss the
 * view's loading dialog. On success it calls the view's form-loaded step directly from this
 * thread. A failure status is posted to the view's handler as an ActionResultPoster, and a thrown
 * exception as an ActionErrorDialog, so that UI work runs there.
 */
package unnamed;

import cn.zhui.client75043.view.ActionView;

public final class ActionLoader implements Runnable
{
	final ActionView view;
		
	public ActionLoader(ActionView actionView)
	{
		view = actionView;
	}

	public final void run()
	{
		try
		{
			ActionView.setFormResult(view, ApiClient.requestForm(ActionView.getActivity(view), ActionView.getActionItem(view).zid, ActionView.getActionItem(view).actionId, ActionView.getActionItem(view).sourceId, ActionView.getActionItem(view).actionParam, ActionView.getActionItem(view),false));
			ActionView.getLoadingDialog(view).dismiss();
			if (!ActionView.getFormResult(view).status.success)
			{
				view.handler.post(new ActionResultPoster(this, ActionView.getFormResult(view).status));
			}
			else
			{
				ActionView.onFormLoaded(view);
				ActionView.setLoadFinished(view, true);
			}
		}
		catch (Exception exception)
		{				
			ActionView.getLoadingDialog(view).dismiss();			
			view.handler.post(new ActionErrorDialog(this, exception));
		}
	}
}
