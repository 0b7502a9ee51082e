/*
 * Shows the message of a failed update through the add view's showMessage; AddressSubmitTask posts
 * it to the view's handler from its worker thread.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

final class ShowAddResultRunnable implements Runnable {
	private AddressSubmitTask task;
	private ActionResult result;

	ShowAddResultRunnable(AddressSubmitTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.clickListener.addView, WeShopReceiverAddressAddView
				.getActivity(this.task.clickListener.addView), this.result.message);
	}
}
