/*
 * Dialog button handler for the detail-page load error. It looks up the load task and the loading
 * dialog on the view reached through errorTask.loadTask.detailView.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeiboDetailPageView;

/**
 * Retry reruns the view's load task on a new thread.
 */
final class WeiboDetailErrorRetryListener implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorRunnable errorTask;
	
	WeiboDetailErrorRetryListener(WeiboDetailErrorRunnable errorTask)
	{
		this.errorTask = errorTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Each click starts a fresh Thread on the same Runnable object that the view holds.
		new Thread(
				WeiboDetailPageView.getLoadTask(errorTask.loadTask.detailView)
		).start();
		
		// The load task closes this dialog again when it finishes or fails.
		WeiboDetailPageView
			.getLoadingDialog(errorTask.loadTask.detailView)
			.show();
	}
}
