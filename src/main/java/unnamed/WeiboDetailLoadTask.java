/*
 * Loads the detail page for the view's action item, guarded by the view's loading flag. On success
 * it shows the page content. On a failed status or an exception it clears the flag, closes the
 * loading dialog, and posts a runnable to the view's handler that presents the status or the
 * error.
 */
package unnamed;

import cn.zhui.client75043.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable
{
	final WeiboDetailPageView detailView;
	
	public WeiboDetailLoadTask(WeiboDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void run()
	{
		// A run that starts while the flag is set returns without doing anything.
		if(!WeiboDetailPageView.isLoading(detailView))
		{
			WeiboDetailPageView.setLoading(detailView, true);
			
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The result is stored on the view first; the branches below read it back through
				// getDetail.
				WeiboDetailPageView.setDetail(
						detailView,
						ApiClient.getWeiboDetail(
									WeiboDetailPageView.getActivity(detailView), 
									WeiboDetailPageView.getActionItem(detailView).zid, 
									WeiboDetailPageView.getActionItem(detailView).actionId, 
									"", 
									WeiboDetailPageView.getActionItem(detailView).actionParam, 
									1,
									0, 
									"", 
									"",
									200, 
									WeiboDetailPageView.getActionItem(detailView),
									true
						)
				);
			
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				// On failure the loading flag is cleared and the dialog closed, so the result's retry
				// row can start a new load, and the result is shown through the handler.
				if(!WeiboDetailPageView.getDetail(detailView).status.success)
				{
					ActionResult actionResult = WeiboDetailPageView.getDetail(detailView).status;
					WeiboDetailPageView.setLoading(detailView, false);
					WeiboDetailPageView.getLoadingDialog(detailView).dismiss();
					
					WeiboDetailPageView
						.getHandler(detailView)
						.post(
								new WeiboDetailResultPoster(
										this, 
										actionResult
								)
					);
				}
				else 
				{
					// The flag is cleared only after showDetail returns; if showDetail throws, the
					// catch clears it instead.
					WeiboDetailPageView.showDetail(
							detailView,
							WeiboDetailPageView.getActivity(detailView), 
							WeiboDetailPageView.getDetail(detailView).page.data.content
					);
					
					WeiboDetailPageView.setLoading(detailView, false);
					WeiboDetailPageView
						.getLoadingDialog(detailView)
						.dismiss();
				}
			
			} catch (Exception e) {
				// Any exception from the request or from showing the page lands here. The flag is
				// cleared so a later run can start, and the posted dialog shows the exception's
				// message.
				e.printStackTrace();
				WeiboDetailPageView.setLoading(detailView, false);
				WeiboDetailPageView
					.getLoadingDialog(detailView)
					.dismiss();
				WeiboDetailPageView
					.getHandler(detailView)
					.post(
							new WeiboDetailErrorRunnable(
									this, 
									e
							));
			}
		}
	}
}
