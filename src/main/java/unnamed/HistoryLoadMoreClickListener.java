package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopMessageHistroyListView;

final class HistoryLoadMoreClickListener
	implements View.OnClickListener
{
	private HistoryMessageAdapter adapter;

	HistoryLoadMoreClickListener(HistoryMessageAdapter adapter)
	{
		this.adapter = adapter;
	}

	/**
	 * Shows the progress view, advances the page and marks it loading, then loads that page on a
	 * new thread. A tap while a page loads does nothing.
	 */
	public final void onClick(View row)
	{
		if (WeShopMessageHistroyListView.isLoading(adapter.owner))
			return;
		row.findViewById(R.id.more_progress).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.startLoading(adapter.owner);
		new Thread(WeShopMessageHistroyListView.getLoader(adapter.owner)).start();
	}
}
