/*
 * Opens a receiver screen for result, with request code 60234, while the loading dialog is shown.
 * Without a saved receiver, it opens action 211 marked as a first, non-modifying entry. Otherwise
 * a worker thread loads the saved addresses first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopOrderCartView;

public final class OrderCartReceiverClickListener implements View.OnClickListener
{
	final WeShopOrderCartView view;

	public OrderCartReceiverClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View v)
	{
		WeShopOrderCartView.getLoadingDialog(this.view).show();
		if (!WeShopOrderCartView.getCart(this.view).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionId = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
			// Dismissed right away, since nothing is loaded on this path.
			WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
		}
		else {
			new Thread(new OrderCartReceiverLoadRunnable(this)).start();
		}
	}
}
