/*
 * Shows the error message of a refused history load on the list view when posted to run.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopMessageHistroyListView;

/**
 * Runs on the UI thread after a history page comes back with an unsuccessful status, and shows the
 * server's status message.
 */
final class HistoryLoadRefusedRunnable
	implements Runnable
{
	private HistoryLoadTask task;

	HistoryLoadRefusedRunnable(HistoryLoadTask paramHistoryLoadTask)
	{
		this.task = paramHistoryLoadTask;
	}

	public final void run()
	{
		WeShopMessageHistroyListView localWeShopMessageHistroyListView1 = this.task.view;
		BaseActivity localBaseActivity = WeShopMessageHistroyListView.getActivity(this.task.view);
		// Reads the result stored on the view when this runs, not a copy held by the task, so the
		// message shown is that latest stored result.
		String str = WeShopMessageHistroyListView.getHistoryResult(this.task.view).status.message;
		// The view, its activity and the message are all reached through the task's view.
		WeShopMessageHistroyListView.showError(localWeShopMessageHistroyListView1, localBaseActivity, str);
	}
}
