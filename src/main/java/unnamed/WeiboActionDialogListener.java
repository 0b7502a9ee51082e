/*
 * Handles a choice in a dialog whose rows list a result's actions followed by a retry row. A row
 * inside the action list dispatches that action. The row right after the list starts the detail
 * load task on a new thread, but only when retries are allowed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client75043.view.WeiboDetailPageView;

public final class WeiboActionDialogListener implements DialogInterface.OnClickListener
{
	private CharSequence[] items;
	private WeiboDetailPageView detailView;
	private ActionResult result;
	private Context context;
	
	public WeiboActionDialogListener(	
			WeiboDetailPageView detailView,
			ActionResult result,
			Context context,
			CharSequence[] items)
	{
		this.detailView = detailView;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// which is the zero-based row index; for example, with 3 actions, rows 0 to 2 dispatch and
		// row 3 retries.
		if(which < result.actions.size())
		{
			ActionDispatcher.dispatch(
					context, 
					(ActionItem) result.actions.get(which), 
					null
			);
		}
		else if(which == result.actions.size() && !result.noRetry)
		{
			// The load task runs on this new thread, not on the thread handling the dialog click.
			new Thread(
					WeiboDetailPageView.getLoadTask(detailView)
			).start();
		}
		else
		{
			CharSequence[] items = this.items;
		}
	}
}
