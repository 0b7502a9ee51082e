/*
 * Fills the address form from a preset region list returned in an activity result. Entries 0, 1
 * and 2 give the province, city and district names and ids, and each level is set only when the
 * list reaches it.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

public final class PreCityResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressAddView view;

	public PreCityResultListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code is ignored, so only request 60234 with result 10000
		// changes the form.
		if (requestCode == 60234 && resultCode == 10000) {
			WeShopReceiverAddressAddView.setCityList(this.view, data.getParcelableArrayListExtra("preCity"));
			if (WeShopReceiverAddressAddView.getCityList(this.view) != null
					&& WeShopReceiverAddressAddView.getCityList(this.view).size() > 0) {
				WeShopReceiverAddressAddView.getProvinceText(this.view)
						.setText(((CityItem) WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverData(this.view).provinceId = ((CityItem) WeShopReceiverAddressAddView.getCityList(this.view)
						.get(0)).id;
				// The levels nest, so a two-entry list sets the province and city and leaves the
				// district text and id as they were. An empty or null list changes nothing.
				if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 1) {
					WeShopReceiverAddressAddView.getCityText(this.view)
							.setText(((CityItem) WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverData(this.view).cityId = ((CityItem) WeShopReceiverAddressAddView.getCityList(this.view)
							.get(1)).id;
					if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(this.view)
								.setText(((CityItem) WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverData(this.view).districtId = ((CityItem) WeShopReceiverAddressAddView.getCityList(this.view)
								.get(2)).id;
					}
				}
			}
		}
	}
}
