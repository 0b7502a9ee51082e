/*
 * Fetches the next page of the detail view's active list and hands the outcome to the view's
 * handler. The list type decides which page counter is used, and the result is stored on the view,
 * where the list updater reads it. A failed status posts a result poster and closes the dialog
 * here. An exception closes the dialog and posts a load-failed toast.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeiboDetailPageView;

public final class WeiboDetailRefreshTask implements Runnable
{
	final WeiboDetailPageView detailView;
	
	public WeiboDetailRefreshTask(WeiboDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void run()
	{
		try {
			// For a list type other than 1 or 2, nothing is fetched and the page result left from
			// an earlier run is checked below. A null one throws and ends in the catch.
			switch(WeiboDetailPageView.getListType(detailView))
			{
			case 1:
				WeiboDetailPageView.setPageResult(detailView, ApiClient.getWeiboPage(WeiboDetailPageView.getActivity(detailView), 
						WeiboDetailPageView.getDetailId(detailView), 
						WeiboDetailPageView.getFirstListPage(detailView), 
						false));
				break;
			case 2:
				WeiboDetailPageView.setPageResult(detailView, ApiClient.getWeiboPage(WeiboDetailPageView.getActivity(detailView), 
						WeiboDetailPageView.getDetailId(detailView), 
						WeiboDetailPageView.getSecondListPage(detailView), 
						false));
				break;
			}
			
			if(!WeiboDetailPageView.getPageResult(detailView).status.success)
			{
				ActionResult actionResult = WeiboDetailPageView.getPageResult(detailView).status;
				WeiboDetailPageView
					.getHandler(detailView)
					.post(
							new WeiboDetailRefreshResultPoster(
									this, 
									actionResult
							)
				);
				WeiboDetailPageView
					.getLoadingDialog(detailView)
					.dismiss();
			}
			else
			{
				// Success leaves the dialog open; the updater closes it after changing the list.
				WeiboDetailPageView
					.getHandler(detailView)
					.post(
							new WeiboDetailListUpdater(this)
				);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeiboDetailPageView
				.getLoadingDialog(detailView)
				.dismiss();
			WeiboDetailPageView.getHandler(detailView).post(new ToastMessage(WeiboDetailPageView.getActivity(detailView),
					WeiboDetailPageView.getActivity(detailView).getString(R.string.load_failed)));
		}
	}
}
