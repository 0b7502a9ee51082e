/*
 * Shows a failed delete's message in an alert on the detail activity, with one neutral close
 * button handled by ErrorDialogClickListener. AddressDeleteTask posts it to the view's handler, so
 * the dialog is built there and not on the worker thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopReceiverAddressDetailView;

final class ShowDeleteErrorRunnable implements Runnable {
	private AddressDeleteTask task;
	private ActionResult result;

	ShowDeleteErrorRunnable(AddressDeleteTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.clickListener.detailView)).setIcon(R.drawable.alert_icon).setTitle(
				R.string.prompt).setMessage(this.result.message).setNeutralButton(R.string.dialog_close, new ErrorDialogClickListener(this))
				.show();
	}
}
