/*
 * Runs on the view's handler to show a failed load's status result and then mark the load
 * finished.
 */
package unnamed;

import cn.zhui.client75043.view.ActionView;

final class ActionResultPoster
	implements Runnable
{
	private ActionLoader loader;
	private ActionResult result;

	ActionResultPoster(ActionLoader actionLoader, ActionResult actionResult)
	{
		loader = actionLoader;
		result = actionResult;
	}
	
	@Override
	public final void run()
	{
		loader.view.showActionResult(result);					
		ActionView.setLoadFinished(loader.view, true);
	}
}
