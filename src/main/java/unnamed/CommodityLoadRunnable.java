/*
 * Fetches commodity detail HTML on a worker thread and routes the outcome back to the detail page
 * view. A loading flag on the view keeps a second run from starting while it is set. A failed
 * status is posted to the UI handler for display. Success sets the content and dismisses the
 * loading dialog. An exception clears the flag, dismisses the dialog and posts an error dialog
 * that offers a retry.
 */
package unnamed;

import cn.zhui.client75043.view.CommodityDetailPageView;

//获取商品详情数据的Runnable
public final class CommodityLoadRunnable implements Runnable
{
	final CommodityDetailPageView view;
	
	public CommodityLoadRunnable(CommodityDetailPageView commodityDetailPageView)
	{
		view = commodityDetailPageView;
	}

	@Override
	public final void run()
	{
		// The flag is set here, and of the paths below only the exception path clears it.
		if (!CommodityDetailPageView.isLoading(view))
		{
			CommodityDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try
			{
				CommodityDetailPageView.setDetail(view, ApiClient.loadHtmlPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getActionItem(view).zid, CommodityDetailPageView.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(view), true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getDetail(view).status.success)
				{
					ActionResult result = CommodityDetailPageView.getDetail(view).status;
					// 异常提示
					CommodityDetailPageView.getUiHandler(view).post(new CommodityResultPoster(this, result));
				}
				else
				{
					// setUI is called straight from this thread, while the failure and exception
					// paths post their work to the UI handler.
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getDetail(view).data.content);
					CommodityDetailPageView.getLoadingDialog(view).dismiss();
				}
			} catch (Exception e)
			{
				// Clearing the flag here lets the retry button's new thread get past the guard
				// above.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getLoadingDialog(view).dismiss();
				// 错误对话框
				CommodityDetailPageView.getUiHandler(view).post(new CommodityErrorDialogRunnable(this, e));
			}
		}
	}
}
