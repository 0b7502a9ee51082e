/*
 * Shows the request's status message through the address-add view's showMessage, using that view's
 * activity, when run. The owner supplies the view through its parent.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

final class AddressUpdateTask implements Runnable {
	private ReceiverAddressOwner owner;
	private AddressRequest request;

	AddressUpdateTask(ReceiverAddressOwner owner, AddressRequest request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.owner.parent.view,
				WeShopReceiverAddressAddView.getActivity(this.owner.parent.view), this.request.status.message);
	}
}
