package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopFinishView;

public final class WeShopFinishClickListener implements View.OnClickListener
{
	private WeShopFinishView view;

	public WeShopFinishClickListener(WeShopFinishView view)
	{
		this.view = view;
	}

	/**
	 * Each click starts action 232 with "FilterType=0" through FavListLoadTask in the view's activity, in
	 * mode 1.
	 */
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 232;
		actionItem.actionParam = "FilterType=0";
		new FavListLoadTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute(new Void[0]);
	}
}
