/*
 * Handles the receiver chosen in the activity opened with request code 60234. On result 10002 or
 * 10003 it shows the receiver's name, phone and address and stores the address id. It starts a new
 * price query when the region changes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.view.WeShopOrderSubmitView;

public final class ReceiverInfoResultListener implements ActivityResultCallback {
	final WeShopOrderSubmitView view;

	public ReceiverInfoResultListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
			ReceiverAddressData receiver = (ReceiverAddressData) data.getSerializableExtra("ReceiverInfo");
			// A missing ReceiverInfo extra leaves the receiver views and the stored ids as they
			// were.
			if (receiver != null) {
				WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneText(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getNoReceiverView(this.view).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameText(this.view).setText(receiver.receiverName);
				WeShopOrderSubmitView.getReceiverPhoneText(this.view).setText(receiver.phoneNumber);
				WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(receiver.address);
				WeShopOrderSubmitView.setAddressId(this.view, receiver.id);
				// Only a region change stores the new region and starts OrderFreightFetchTask on a
				// new thread. Another address in the same region updates the shown receiver
				// without a query.
				if (WeShopOrderSubmitView.getRegionId(this.view) != receiver.regionId) {
					WeShopOrderSubmitView.setRegionId(this.view, receiver.regionId);
					(new Thread(new OrderFreightFetchTask(this))).start();
				}
			}
		}

	}
}
