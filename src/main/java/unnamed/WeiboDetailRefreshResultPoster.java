/*
 * Posted to the detail view's handler when a list page request returns a failed status. When run,
 * it has the view show that status through its activity.
 */
package unnamed;

import cn.zhui.client75043.view.WeiboDetailPageView;

final class WeiboDetailRefreshResultPoster implements Runnable
{
	private ActionResult result;
	private WeiboDetailRefreshTask refreshTask;
	
	WeiboDetailRefreshResultPoster(WeiboDetailRefreshTask refreshTask, 
			ActionResult result)
	{
		this.refreshTask = refreshTask;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		refreshTask.detailView
			.showActionResult(	WeiboDetailPageView.getActivity(refreshTask.detailView),
				result
		);
	}
}
