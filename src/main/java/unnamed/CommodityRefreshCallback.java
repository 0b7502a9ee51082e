/*
 * Handles a reload request by calling the detail page view's static reload with the view and its
 * activity.
 */
package unnamed;

import cn.zhui.client75043.view.CommodityDetailPageView;

public final class CommodityRefreshCallback implements RefreshCallback
{
	private CommodityDetailPageView view;
	
	public CommodityRefreshCallback(CommodityDetailPageView commodityDetailPageView)
	{
		view = commodityDetailPageView;
	}

	@Override
	public final void onReload()
	{
		CommodityDetailPageView.reload(view, CommodityDetailPageView.getActivity(view));
	}
}
