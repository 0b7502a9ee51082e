/*
 * Close button of the commodity error dialog. It finishes the activity that hosts the detail view,
 * reached through the dialog runnable and then its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.CommodityDetailPageView;

//退出
final class ErrorFinishClickListener implements
	DialogInterface.OnClickListener
{
	private CommodityErrorDialogRunnable owner;

	ErrorFinishClickListener(CommodityErrorDialogRunnable commodityErrorDialogRunnable)
	{
		this.owner = commodityErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getActivity(owner.owner.view).finish();
	}
}
