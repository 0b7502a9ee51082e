/*
 * Deletes the address shown in the detail view by its id, off the UI thread. On success the
 * activity finishes with 10003, the code the list screen reloads on. On failure
 * ShowDeleteErrorRunnable is posted to the view's handler to show the message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.view.WeShopReceiverAddressDetailView;

final class AddressDeleteTask implements Runnable {
	final AddressDeleteClickListener clickListener;

	AddressDeleteTask(AddressDeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void run() {
		try {
			ActionResult result = ApiClient.deleteReceiverAddress(
					WeShopReceiverAddressDetailView.getActivity(this.clickListener.detailView),
					WeShopReceiverAddressDetailView.getReceiverData(this.clickListener.detailView).id);
			if (!result.success)
				WeShopReceiverAddressDetailView.getHandler(this.clickListener.detailView).post(
						new ShowDeleteErrorRunnable(this, result));
			else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(this.clickListener.detailView).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(this.clickListener.detailView).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.detailView).dismiss();
		} catch (Exception e) {
			// Any exception still dismisses the dialog, but no message is shown to the user.
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.detailView).dismiss();
			e.printStackTrace();
		}
	}
}
