/*
 * Runs on the thread that ReceiverSelectClickListener starts. It fetches the receiver address,
 * then opens BaseActivity with action id 210 and that address, using request code 60234. Finally
 * it dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopOrderSubmitView;

final class ReceiverAddTask implements Runnable {
	private ReceiverSelectClickListener clickListener;

	ReceiverAddTask(ReceiverSelectClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			ReceiverAddress address = ApiClient.getReceiverAddress(WeShopOrderSubmitView.getActivity(clickListener.view));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(clickListener.view), BaseActivity.class);
			ActionItem item = new ActionItem();
			item.actionId = 210;
			intent.putExtra("ReceiverInfo", address);
			intent.putExtra("ActionItem", item);
			WeShopOrderSubmitView.getActivity(clickListener.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(clickListener.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			// The dialog that the click showed is dismissed on failure too, so it does not stay on
			// screen.
			WeShopOrderSubmitView.getProgressDialog(clickListener.view).dismiss();
		}

	}
}
