/*
 * Takes the message from the last result stored on the list view, not from the task, so the view
 * must already hold that result when this is posted. showError receives the view and its activity
 * along with the message.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopMessageLastListView;

/**
 * Runs on the UI thread after a conversation page comes back with an unsuccessful status, and
 * shows the server's status message.
 */
final class LastMessageLoadRefusedRunnable
	implements Runnable
{
	private LastMessageLoadTask task;

	LastMessageLoadRefusedRunnable(LastMessageLoadTask paramLastMessageLoadTask)
	{
		this.task = paramLastMessageLoadTask;
	}

	public final void run()
	{
		WeShopMessageLastListView localWeShopMessageLastListView1 = this.task.view;
		BaseActivity localBaseActivity = WeShopMessageLastListView.getActivity(this.task.view);
		String str = WeShopMessageLastListView.getLastResult(this.task.view).status.message;
		WeShopMessageLastListView.showError(localWeShopMessageLastListView1, localBaseActivity, str);
	}
}
