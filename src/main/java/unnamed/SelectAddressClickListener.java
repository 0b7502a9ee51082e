/*
 * Picks an address from the list: the row's entry is returned to the caller as ReceiverInfo with
 * result 10002, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectAddressClickListener implements View.OnClickListener {
	private AddressListAdapter adapter;
	private int position;

	SelectAddressClickListener(AddressListAdapter addressListAdapter, int position) {
		this.adapter = addressListAdapter;
		this.position = position;
	}

	public final void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo",
				(Serializable) WeShopReceiverAddressMgtView.getAddressData(this.adapter.mgtView).addresses
						.get(this.position));
		// The position was captured when AddressListAdapter bound the row, so the entry returned
		// is the one shown in that row.
		this.adapter.activity.setResult(10002, intent);
		this.adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).dismiss();
	}
}
