/*
 * Fetches the user's receiver addresses and shows them in the management view. On success with
 * data, the result becomes the view's address data before the list is shown, because
 * AddressListAdapter reads from it; success without data changes nothing. A failed status opens an
 * alert with the server message, and exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

public final class LoadAddressListTask implements Runnable {
	private WeShopReceiverAddressMgtView mgtView;

	public LoadAddressListTask(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}

	public final void run() {
		try {
			ReceiverAddress receiverAddress = ApiClient
					.getReceiverAddress(WeShopReceiverAddressMgtView.getActivity(this.mgtView));
			if (receiverAddress.status.success) {
				if (receiverAddress.hasData) {
					WeShopReceiverAddressMgtView.setAddressData(this.mgtView, receiverAddress);
					WeShopReceiverAddressMgtView.showAddressList(this.mgtView);
				}
			} else
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.mgtView)).setIcon(R.drawable.alert_icon)
						.setTitle(R.string.prompt).setMessage(receiverAddress.status.message).setNeutralButton(R.string.dialog_close,
								new LoadErrorDialogListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
