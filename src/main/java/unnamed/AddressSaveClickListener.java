/*
 * Validates the address form and, when every check passes, copies the fields into the view's
 * ReceiverAddressData and starts AddressSubmitTask on a new thread. Checks run in a fixed order
 * (region, street, receiver name, mobile, post code) and stop at the first failure with a single
 * toast. Each text field is copied into the data only after its own check passes, so a rejected
 * attempt can leave earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

/**
 * 添加地址
 */
public final class AddressSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView addView;

	public AddressSaveClickListener(WeShopReceiverAddressAddView addView) {
		this.addView = addView;
	}

	public final void onClick(View view) {
		// A zero id for any of province, city or district fails the whole form with choose_region.
		if ((WeShopReceiverAddressAddView.getReceiverData(this.addView).provinceId != 0)
				&& (WeShopReceiverAddressAddView.getReceiverData(this.addView).cityId != 0)
				&& (WeShopReceiverAddressAddView.getReceiverData(this.addView).districtId != 0)) {
			if (WeShopReceiverAddressAddView.getAddressEdit(this.addView).getText().length() == 0) {
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.enter_street, Toast.LENGTH_SHORT).show();
			} else {
				WeShopReceiverAddressAddView.getReceiverData(this.addView).address = WeShopReceiverAddressAddView
						.getAddressEdit(this.addView).getText().toString();
				if (WeShopReceiverAddressAddView.getNameEdit(this.addView).getText().length() == 0) {
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.enter_receiver, Toast.LENGTH_SHORT).show();
				} else {
					WeShopReceiverAddressAddView.getReceiverData(this.addView).receiverName = WeShopReceiverAddressAddView
							.getNameEdit(this.addView).getText().toString();
					if (WeShopReceiverAddressAddView.getMobileEdit(this.addView).getText().length() == 0) {
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.enter_mobile, Toast.LENGTH_SHORT).show();
					} else {
						WeShopReceiverAddressAddView.getReceiverData(this.addView).mobileNumber = WeShopReceiverAddressAddView
								.getMobileEdit(this.addView).getText().toString();
						if (WeShopReceiverAddressAddView.getPostCodeEdit(this.addView).getText().length() == 0) {
							Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.enter_post_code, Toast.LENGTH_SHORT).show();
						} else {
							WeShopReceiverAddressAddView.getReceiverData(this.addView).postCode = WeShopReceiverAddressAddView
									.getPostCodeEdit(this.addView).getText().toString();
							// The four parts are joined with single spaces, e.g. province, city,
							// district and a street of "12 Main St" give "P C D 12 Main St";
							// DetailActivityResultListener splits this back into four parts.
							WeShopReceiverAddressAddView.getReceiverData(this.addView).fullAddress = (WeShopReceiverAddressAddView
									.getProvinceText(this.addView).getText()
									+ " " + WeShopReceiverAddressAddView.getCityText(this.addView).getText()
									+ " " + WeShopReceiverAddressAddView.getDistrictText(this.addView).getText() + " " + WeShopReceiverAddressAddView
										.getReceiverData(this.addView).address);
							WeShopReceiverAddressAddView.getReceiverData(this.addView).isDefault = WeShopReceiverAddressAddView
									.isDefaultChecked(this.addView);
							// Shown here on the UI thread; AddressSubmitTask dismisses it when the
							// request ends.
							this.addView.progressDialog.show();
							new Thread(new AddressSubmitTask(this)).start();
						}
					}
				}
			}
		} else
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.choose_region, Toast.LENGTH_SHORT).show();
	}
}
