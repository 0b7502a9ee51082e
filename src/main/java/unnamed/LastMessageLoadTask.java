/*
 * Runs on a worker thread and fetches one page of 20 latest conversations for the view's current
 * page. It stores the result on the view, then passes success on or posts an error runnable. The
 * loading flag blocks the scroll listener from starting another page meanwhile.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageLastListView;

public final class LastMessageLoadTask implements Runnable
{
	final WeShopMessageLastListView view;

	public LastMessageLoadTask(WeShopMessageLastListView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// The flag is set before the request so that the scroll listener does not start another
		// load meanwhile.
		WeShopMessageLastListView.setLoading(this.view, true);
		try
		{
			WeShopMessageLastListView.setLastResult(this.view, ApiClient.loadLastMessages(WeShopMessageLastListView.getActivity(this.view), 20, WeShopMessageLastListView.getCurrentPage(this.view)));
			// A successful status goes to onLastLoaded. A failed status clears loading and posts its
			// message to the UI thread.
			if (WeShopMessageLastListView.getLastResult(this.view).status.success)
			{
				WeShopMessageLastListView.onLastLoaded(this.view);
				return;
			}
			// Loading is cleared before the refusal is posted, so a later scroll can try again.
			WeShopMessageLastListView.setLoading(this.view, false);
			WeShopMessageLastListView.getUiHandler(this.view).post(new LastMessageLoadRefusedRunnable(this));
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception, including a null result, clears loading and sends the message to the
			// UI thread.
			WeShopMessageLastListView.setLoading(this.view, false);
			WeShopMessageLastListView.getUiHandler(this.view).post(new LastMessageLoadErrorRunnable(this, e));
		}
	}
}
