/*
 * Starts deleting the shown address: the click shows the detail view's progress dialog and runs
 * AddressDeleteTask on a new thread, which dismisses it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopReceiverAddressDetailView;

public final class AddressDeleteClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView detailView;

	public AddressDeleteClickListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).show();
		new Thread(new AddressDeleteTask(this)).start();
	}
}
