/*
 * Fetches the user's receiver addresses off the main thread. It then opens action 210 with them
 * for result, using request code 60234, which OrderCartActivityResultListener handles.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopOrderCartView;

final class OrderCartReceiverLoadRunnable implements Runnable
{
	private OrderCartReceiverClickListener parent;
	
	OrderCartReceiverLoadRunnable(OrderCartReceiverClickListener receiverClickListener) {
		this.parent = receiverClickListener;
	}
	
	public final void run()
    {
        try
        {
        	ReceiverAddress address = ApiClient.getReceiverAddress(WeShopOrderCartView.getActivity(this.parent.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionId = 210;
            intent.putExtra("ReceiverInfo", address);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
            // The loading dialog shown by the click listener is dismissed on both paths; a failed
            // request opens nothing.
            WeShopOrderCartView.getLoadingDialog(this.parent.view).dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopOrderCartView.getLoadingDialog(this.parent.view).dismiss();
        }
    }
}
