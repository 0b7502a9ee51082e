/*
 * Refresh callback whose onReload asks the detail view to reload itself, passing the view's own
 * activity.
 */
package unnamed;

import cn.zhui.client75043.view.WeiboDetailPageView;

public final class WeiboDetailSyncCallback implements RefreshCallback
{
	private WeiboDetailPageView detailView;
	
	public WeiboDetailSyncCallback(WeiboDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	@Override
	public final void onReload()
	{
		WeiboDetailPageView.reload(detailView, WeiboDetailPageView.getActivity(detailView));
	}
}
