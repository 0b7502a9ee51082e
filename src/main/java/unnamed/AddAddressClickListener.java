/*
 * Handles the add button on the address list by starting the shared activity with an action item
 * of id 211, with IsModify and IsFirst both false, under request 60234. MgtActivityResultListener
 * reloads the list when that request returns 10003.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

/**
 * 增加一个新的地址
 */
final class AddAddressClickListener implements View.OnClickListener {
	private SetupAddressListRunnable listTask;

	AddAddressClickListener(SetupAddressListRunnable setupAddressListRunnable) {
		this.listTask = setupAddressListRunnable;
	}

	public final void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.listTask.mgtView).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.listTask.mgtView), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressMgtView.getActivity(this.listTask.mgtView).startActivityForResult(intent, 60234);
		// The dialog closes as soon as the launch call returns, so it only covers building and
		// starting the intent.
		WeShopReceiverAddressMgtView.getProgressDialog(this.listTask.mgtView).dismiss();
	}
}
