package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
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
	 * Shows the progress view, advances the page and marks it loading, then loads that page on a
	 * new thread. A tap while a page loads does nothing.
	 */
	public final void onClick(View paramView)
	{
		if (WeShopMessageHistroyListView.isLoading(adapter.owner))
			return;
		paramView.findViewById(R.id.more_progress).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.startLoading(adapter.owner);
		new Thread(WeShopMessageHistroyListView.getLoader(adapter.owner)).start();
	}
}
