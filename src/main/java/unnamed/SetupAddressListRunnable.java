/*
 * Wires the management view: the add button gets an AddAddressClickListener, and the list gets a
 * new AddressListAdapter that reads the view's address data on every request.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

public final class SetupAddressListRunnable implements Runnable {
	final WeShopReceiverAddressMgtView mgtView;

	public SetupAddressListRunnable(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}

	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(this.mgtView).setOnClickListener(new AddAddressClickListener(this));
		AddressListAdapter adapter = new AddressListAdapter(this.mgtView, WeShopReceiverAddressMgtView.getActivity(this.mgtView));
		WeShopReceiverAddressMgtView.getListView(this.mgtView).setAdapter(adapter);
	}
}
