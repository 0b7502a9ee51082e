/*
 * Shows the no-region-data string through the address-add view's showMessage, using that view's
 * activity. The view is reached through the posting task's owner and parent, and AddressPostTask
 * posts this task onto the view's handler.
 */
package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

final class AddressToastTask implements Runnable {
	private AddressPostTask task;

	AddressToastTask(AddressPostTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.owner.parent.view, 
			WeShopReceiverAddressAddView.getActivity(this.task.owner.parent.view),
			this.task.owner.parent.view.getResources().getString(R.string.no_region_data));
	}
}
