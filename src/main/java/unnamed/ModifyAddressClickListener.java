/*
 * Starts editing from the detail screen: the current address goes in as ReceiverInfo with IsModify
 * true and an action item of id 213. The activity is started under request 60234, whose 10001
 * result DetailActivityResultListener uses to refill the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopReceiverAddressDetailView;

/**
 * 修改地址
 */
public final class ModifyAddressClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView detailView;

	public ModifyAddressClickListener(WeShopReceiverAddressDetailView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.detailView), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverData(this.detailView));
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(this.detailView).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).dismiss();
	}
}
