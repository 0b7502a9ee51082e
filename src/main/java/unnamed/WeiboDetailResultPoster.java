/*
 * Posted by the detail load task when the loaded detail has a failed status. On the handler's
 * thread, it asks the view to show that status.
 */
package unnamed;

import cn.zhui.client75043.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable
{
	private ActionResult result;
	private WeiboDetailLoadTask loadTask;
	
	WeiboDetailResultPoster(WeiboDetailLoadTask loadTask, 
			ActionResult result)
	{
		this.loadTask = loadTask;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		loadTask.detailView
			.showActionResult(	WeiboDetailPageView.getActivity(loadTask.detailView),
				result
		);
	}
}
