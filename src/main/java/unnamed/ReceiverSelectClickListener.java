/*
 * Opens receiver selection on click behind a progress dialog. With no receiver on record it starts
 * BaseActivity directly, with action id 211, as a first, non-modify entry. Otherwise it hands off
 * to ReceiverAddTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopOrderSubmitView;

public final class ReceiverSelectClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView view;

	public ReceiverSelectClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getProgressDialog(this.view).show();
		if (!WeShopOrderSubmitView.getReceiverStatus(this.view).exists) {
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem item = new ActionItem();
			item.actionId = 211;
			intent.putExtra("ActionItem", item);
			WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
			// The dialog closes here at once; on the other path ReceiverAddTask dismisses it.
			WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
		} else {
			(new Thread(new ReceiverAddTask(this))).start();
		}

	}
}
