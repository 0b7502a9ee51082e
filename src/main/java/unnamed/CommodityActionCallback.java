/*
 * Answers an action event on the commodity detail page by passing the view's current detail, as
 * held at call time, to its activity's handleAction.
 */
package unnamed;

import cn.zhui.client75043.view.CommodityDetailPageView;

//onAction事件的回调。
public final class CommodityActionCallback implements ActionCallback
{
	private CommodityDetailPageView view;
	
	public CommodityActionCallback(CommodityDetailPageView commodityDetailPageView)
	{
		view = commodityDetailPageView;
	}

	@Override
	public final void onAction()
	{
		CommodityDetailPageView.getActivity(view).handleAction(CommodityDetailPageView.getDetail(view));
	}
}
