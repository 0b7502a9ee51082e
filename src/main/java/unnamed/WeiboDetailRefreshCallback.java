/*
 * Callback that, when its action fires, passes the detail currently stored on the view to the
 * activity's applyDetail.
 */
package unnamed;

import cn.zhui.client75043.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements ActionCallback
{
	private WeiboDetailPageView detailView;
	
	public WeiboDetailRefreshCallback(WeiboDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void onAction()
	{
		WeiboDetailPageView.getActivity(detailView).applyDetail(WeiboDetailPageView.getDetail(detailView));
	}
}
