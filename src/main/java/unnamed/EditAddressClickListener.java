/*
 * Opens one address for editing: the row's entry from the management view's list goes in as
 * ReceiverInfo, with an action item of id 200004, started from the adapter's activity under
 * request 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditAddressClickListener implements View.OnClickListener {
	private AddressListAdapter adapter;
	private int position;

	EditAddressClickListener(AddressListAdapter addressListAdapter, int position) {
		this.adapter = addressListAdapter;
		this.position = position;
	}

	public final void onClick(View view) {
		Intent intent;
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).show();
		intent = new Intent(this.adapter.activity, BaseActivity.class);
		// The cast needs the list entry to be Serializable; the position is the one fixed when the
		// row was bound.
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressData(this.adapter.mgtView).addresses
						.get(this.position));
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 200004;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).dismiss();
	}
}
