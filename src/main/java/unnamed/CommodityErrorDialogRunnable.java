/*
 * Shows the error from a failed commodity load in an alert with a retry button and a close button.
 * Both button listeners reach the detail view through this runnable's owner field and the load
 * runnable's view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CommodityDetailPageView;

//error dialog runnable
final class CommodityErrorDialogRunnable implements Runnable
{
	final CommodityLoadRunnable owner;
	
	private Exception exception;
	
	CommodityErrorDialogRunnable(CommodityLoadRunnable commodityLoadRunnable, Exception e)
	{
		owner = commodityLoadRunnable;
		exception = e;
	}

	@Override
	public final void run()
	{
		// Any exception while building or showing the dialog is printed and swallowed, and in that
		// case no dialog appears.
		try
		{
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryClickListener(this)).setNegativeButton(R.string.dialog_close, new ErrorFinishClickListener(this)).show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
