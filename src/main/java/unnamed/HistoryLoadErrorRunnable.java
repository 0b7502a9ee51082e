package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopMessageHistroyListView;

/**
 * Runs on the UI thread after the history request threw. It shows the exception's message, which
 * may be null.
 */
final class HistoryLoadErrorRunnable
	implements Runnable
{
	private HistoryLoadTask task;
	private Exception exception;

	HistoryLoadErrorRunnable(HistoryLoadTask paramHistoryLoadTask, Exception paramException)
	{
		this.task = paramHistoryLoadTask;
		this.exception = paramException;
	}

	public final void run()
	{
		WeShopMessageHistroyListView localWeShopMessageHistroyListView1 = this.task.view;
		BaseActivity localBaseActivity = WeShopMessageHistroyListView.getActivity(this.task.view);
		String str = this.exception.getMessage();
		WeShopMessageHistroyListView.showError(localWeShopMessageHistroyListView1, localBaseActivity, str);
	}
}
