/*
 * Dialog button handler for the detail-page load error. It reaches the activity through
 * errorTask.loadTask.detailView and finishes that activity without dismissing the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeiboDetailPageView;

/**
 * Cancel finishes the whole activity, not only the dialog.
 */
final class WeiboDetailErrorExitListener implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorRunnable errorTask;
	
	WeiboDetailErrorExitListener(WeiboDetailErrorRunnable errorTask)
	{
		this.errorTask = errorTask;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		WeiboDetailPageView.getActivity(errorTask.loadTask.detailView).finish();
	}
}
