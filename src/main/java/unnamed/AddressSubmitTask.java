/*
 * Sends the validated form off the UI thread. For a new address it builds the request URL with the
 * form values as query parameters and parses the reply into ApiResponse; for an edit it passes the
 * data to ApiClient.updateReceiverAddress. Success returns the data as ReceiverInfo and finishes
 * with 10003 for an add or 10001 for an edit. Failure posts a runnable that shows the server
 * message through the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSubmitTask implements Runnable {
	final AddressSaveClickListener clickListener;

	AddressSubmitTask(AddressSaveClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(this.clickListener.addView)) {
				//new 地址信息
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.clickListener.addView);
				ReceiverAddressData receiverData = WeShopReceiverAddressAddView
						.getReceiverData(this.clickListener.addView);
				// Post code, street, receiver name and mobile pass through URLEncoder so spaces
				// and non-ASCII text survive in the query; the ids, area code, phone, extension
				// and default flag are appended as they are.
				String url = AppConfig.getServerUrl(activity, "")
						+ "/weshop/user/WsReceiverAdd." + AppConfig.pageExtension + "?Province="
						+ receiverData.provinceId + "&City=" + receiverData.cityId + "&District="
						+ receiverData.districtId + "&postCode=" + URLEncoder.encode(receiverData.postCode)
						+ "&address=" + URLEncoder.encode(receiverData.address)
						+ "&receiverName=" + URLEncoder.encode(receiverData.receiverName) + "&mobileNumber="
						+ URLEncoder.encode(receiverData.mobileNumber) + "&areaCode=" + receiverData.areaCode + "&phoneNumber="
						+ receiverData.phoneNumber + "&phoneExt=" + receiverData.phoneExt + "&IsDefault="
						+ receiverData.isDefault + AppConfig.getCommonParams(activity);
				ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, true, false));
				if (response.status.success) {
					Intent intent = new Intent();
					// The id the server returns is stored in the data before it is sent back, so
					// the caller holds the new record's id.
					WeShopReceiverAddressAddView.getReceiverData(this.clickListener.addView).id = response.id;
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverData(this.clickListener.addView));
					WeShopReceiverAddressAddView.getActivity(this.clickListener.addView).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(this.clickListener.addView).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.clickListener.addView).post(new ShowAddResponseRunnable(this,
							response));
				}
			} else {
				//修改地址
				ActionResult result = ApiClient.updateReceiverAddress(
						WeShopReceiverAddressAddView.getActivity(this.clickListener.addView),
						WeShopReceiverAddressAddView.getReceiverData(this.clickListener.addView));
				if (result.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo",
							WeShopReceiverAddressAddView.getReceiverData(this.clickListener.addView));
					WeShopReceiverAddressAddView.getActivity(this.clickListener.addView).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(this.clickListener.addView).finish();
				} else {
					WeShopReceiverAddressAddView.getHandler(this.clickListener.addView).post(new ShowAddResultRunnable(this,
							result));
				}
			}
			// Reached after either branch, whether it finished the activity or posted an error.
			this.clickListener.addView.progressDialog.dismiss();
		} catch (Exception e) {
			// On any exception the dialog is dismissed and a load_failed toast is posted through
			// the handler.
			this.clickListener.addView.progressDialog.dismiss();
			e.printStackTrace();
			WeShopReceiverAddressAddView.getHandler(this.clickListener.addView).post(new ToastMessage(
					WeShopReceiverAddressAddView.getActivity(this.clickListener.addView),
					WeShopReceiverAddressAddView.getActivity(this.clickListener.addView).getString(R.string.load_failed)));
		}
	}
}
