/*
 * LastMessageLoadTask posts this to the UI handler when loading throws. It shows the exception's
 * message through the conversation list view's error display.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageLastListView;

final class LastMessageLoadErrorRunnable implements Runnable
{
	private LastMessageLoadTask task;
	private Exception exception;

	LastMessageLoadErrorRunnable(LastMessageLoadTask task, Exception exception)
	{
		this.task = task;
		this.exception = exception;
	}

	public final void run()
	{
		WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), this.exception.getMessage());
	}
}
