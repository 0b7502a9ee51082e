/*
 * When the history screen finishes, sets result code 60235 on the activity;
 * WeShopMessageLastResultListener takes that code as a signal to reload the conversation list.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public final class WeShopMessageHistoryBackListener
	implements FinishListener
{
	private WeShopMessageHistroyListView view;

	public WeShopMessageHistoryBackListener(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}

	@Override
	public final void onFinish()
	{
		WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
	}
}
