/*
 * Posts an AddressToastTask to the address-add view's handler, which it reaches through the
 * owner's parent, so the toast runs on that handler's thread.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

final class AddressPostTask implements Runnable {
	final ReceiverAddressOwner owner;

	AddressPostTask(ReceiverAddressOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.owner.parent.view).post(new AddressToastTask(this));
	}
}
