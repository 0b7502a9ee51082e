/*
 * HistoryLoadTask posts this to the UI handler when loading throws. It shows the exception's
 * message through the history view's error display.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorRunnable
	implements Runnable
{
	private HistoryLoadTask task;
	private Exception exception;

	HistoryLoadErrorRunnable(HistoryLoadTask task, Exception exception)
	{
		this.task = task;
		this.exception = exception;
	}

	public final void run()
	{
		WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), this.exception.getMessage());
	}
}
