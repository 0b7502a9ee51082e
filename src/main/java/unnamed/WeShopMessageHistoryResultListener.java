/*
 * When the callback reports code 4, sets result 60235 on the history activity so the conversation
 * list reloads on return. Other codes are ignored.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public final class WeShopMessageHistoryResultListener
	implements ResultCallback
{
	private WeShopMessageHistroyListView view;

	public WeShopMessageHistoryResultListener(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}

	@Override
	public final void onResult(int code)
	{
		if (code == 4)
			WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
	}
}
