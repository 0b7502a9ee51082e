/*
 * Retry button of the commodity error dialog. It shows the loading dialog again and runs the
 * view's load runnable on a new thread, which passes the loading guard because the exception path
 * cleared the flag.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.CommodityDetailPageView;

//重试，继续
final class ErrorRetryClickListener implements
	DialogInterface.OnClickListener
{
	private CommodityErrorDialogRunnable owner;

	ErrorRetryClickListener(CommodityErrorDialogRunnable commodityErrorDialogRunnable)
	{
		owner = commodityErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getLoadingDialog(owner.owner.view).show();
		new Thread(CommodityDetailPageView.getLoadRunnable(owner.owner.view)).start();
	}
}
