package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

final class HistoryLoadMoreClickListener
	implements View.OnClickListener
{
	private HistoryMessageAdapter adapter;

	HistoryLoadMoreClickListener(HistoryMessageAdapter paramHistoryMessageAdapter)
	{
		adapter = paramHistoryMessageAdapter;
	}

	/**
	 * Shows the progress view, advances the page, then loads that page on a new thread.
	 */
	public final void onClick(View paramView)
	{
		paramView.findViewById(2131296322).setVisibility(0);
		WeShopMessageHistroyListView.nextPage(adapter.owner);
		new Thread(WeShopMessageHistroyListView.getLoader(adapter.owner)).start();
	}
}
