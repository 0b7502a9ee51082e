/*
 * Runs on a worker thread and fetches one page of 10 history messages for the view's action
 * parameter and current page. It stores the result on the view, then passes success on or posts an
 * error runnable. The loading flag stays set from the start until failure or success handling.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public final class HistoryLoadTask
	implements Runnable
{
	final WeShopMessageHistroyListView view;

	public HistoryLoadTask(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// The flag is set before the request, so the load-more row and its click listener ignore
		// taps during the fetch.
		WeShopMessageHistroyListView.setLoading(this.view, true);
		try
		{
			WeShopMessageHistroyListView.setHistoryResult(this.view, ApiClient.loadMessageHistory(WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getActionItem(this.view).actionParam, 10, WeShopMessageHistroyListView.getCurrentPage(this.view)));
			// A successful status goes to onHistoryLoaded. A failed status clears loading and posts
			// its message to the UI thread.
			if (WeShopMessageHistroyListView.getHistoryResult(this.view).status.success)
			{
				WeShopMessageHistroyListView.onHistoryLoaded(this.view);
				return;
			}
			// Loading is cleared before the refusal is posted, so the user can try again.
			WeShopMessageHistroyListView.setLoading(this.view, false);
			WeShopMessageHistroyListView.getUiHandler(this.view).post(new HistoryLoadRefusedRunnable(this));
			return;
		}
		catch (Exception e)
		{
			// Any exception, including a null result, ends up here: loading is cleared and the
			// error goes to the UI thread.
			WeShopMessageHistroyListView.setLoading(this.view, false);
			WeShopMessageHistroyListView.getUiHandler(this.view).post(new HistoryLoadErrorRunnable(this, e));
		}
	}
}
