package unnamed;

import android.app.AlertDialog;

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
		try
		{
			// The message is the exception's own message, which may be null. Positive retries the
			// load; negative closes the activity. Failures to show are printed.
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view)).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(exception.getMessage()).setPositiveButton(0x7f070027, new ErrorRetryClickListener(this)).setNegativeButton(0x7f070029, new ErrorFinishClickListener(this)).show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
