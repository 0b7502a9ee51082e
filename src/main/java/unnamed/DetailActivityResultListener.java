/*
 * Refreshes the address detail screen after an edit. Only request 60234 with result 10001, the
 * code AddressSubmitTask sets after a successful update, is handled. The returned ReceiverInfo
 * replaces the view's data, and every field is refilled from it, with province, city, district and
 * street recovered from fullAddress.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.view.WeShopReceiverAddressDetailView;

public final class DetailActivityResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressDetailView detailView;

	public DetailActivityResultListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		ReceiverAddressData receiverData;
		String[] parts;
		// Any other result is ignored, and the intent is read only in this branch.
		if ((requestCode == 60234) && (resultCode == 10001)) {
			receiverData = (ReceiverAddressData) data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverData(this.detailView, receiverData);
			// Relies on the format built in AddressSaveClickListener: four parts joined by single
			// spaces, the last of which (the street) may hold spaces itself. Fewer than four parts
			// throws ArrayIndexOutOfBoundsException.
			parts = receiverData.fullAddress.split(" ", 4);
			WeShopReceiverAddressDetailView.getProvinceView(this.detailView).setText(parts[0]);
			WeShopReceiverAddressDetailView.getCityView(this.detailView).setText(parts[1]);
			WeShopReceiverAddressDetailView.getDistrictView(this.detailView).setText(parts[2]);
			WeShopReceiverAddressDetailView.getAddressView(this.detailView).setText(parts[3]);
			WeShopReceiverAddressDetailView.getNameView(this.detailView).setText(receiverData.receiverName);
			WeShopReceiverAddressDetailView.getMobileView(this.detailView).setText(receiverData.mobileNumber);
			WeShopReceiverAddressDetailView.getPostCodeView(this.detailView).setText(receiverData.postCode);
		}
	}
}
