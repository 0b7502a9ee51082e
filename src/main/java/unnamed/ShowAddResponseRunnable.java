/*
 * Shows the server message of a failed add through the add view's showMessage; AddressSubmitTask
 * posts it to the view's handler from its worker thread.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

final class ShowAddResponseRunnable implements Runnable {
	private AddressSubmitTask task;
	private ApiResponse response;

	ShowAddResponseRunnable(AddressSubmitTask task, ApiResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.clickListener.addView, WeShopReceiverAddressAddView
				.getActivity(this.task.clickListener.addView), this.response.status.message);
	}
}
