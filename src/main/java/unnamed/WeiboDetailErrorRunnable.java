/*
 * Posted to the detail view's handler after a detail load throws. It shows a notice dialog with
 * the exception's message and offers retry and cancel buttons. Both button listeners receive this
 * runnable, and through it they can reach the load task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeiboDetailPageView;

final class WeiboDetailErrorRunnable implements Runnable
{
	private Exception error;
	final WeiboDetailLoadTask loadTask;
	
	WeiboDetailErrorRunnable(WeiboDetailLoadTask loadTask, 
			Exception error)
	{
		this.loadTask = loadTask;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		// Any failure while building or showing the dialog is only printed.
		try {
			new AlertDialog.Builder(
					WeiboDetailPageView.getActivity(loadTask.detailView)
				)
				.setIcon(	R.drawable.exclamation
				).setTitle(	R.string.notice_title
				).setMessage(error.getMessage()
				).setPositiveButton(	R.string.retry,
										new WeiboDetailErrorRetryListener(this)
				).setNegativeButton(	R.string.cancel,
										new WeiboDetailErrorExitListener(this)
				).show();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
