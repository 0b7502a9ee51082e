/*
 * Carries a failed ActionResult from the load thread to the UI thread, where the detail view's
 * showResult presents it using the view's activity.
 */
package unnamed;

import cn.zhui.client75043.view.CommodityDetailPageView;

final class CommodityResultPoster implements Runnable
{
	private CommodityLoadRunnable owner;
	
	private ActionResult result;
	
	CommodityResultPoster(CommodityLoadRunnable commodityLoadRunnable, ActionResult result)
	{
		owner = commodityLoadRunnable;
		this.result = result;
	}

	@Override
	public final void run()
	{
		owner.view.showResult(CommodityDetailPageView.getActivity(owner.view), result);
	}
}
