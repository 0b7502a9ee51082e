/*
 * Retry button: closes the progress dialog and starts a new OrderPayTask. The task uses the order
 * ids read from the same activity and gets 2 as its last argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.WeShopPayActivity;

/**
 * 卡支付插件没打开：重试。
 */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private OrderPayTask owner;

	PayRetryListener(OrderPayTask owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.dismissProgressDialog();
		// A new task is built because an AsyncTask instance can execute only once.
		new OrderPayTask(owner.activity, WeShopPayActivity.getTids(owner.activity), WeShopPayActivity.getTid(owner.activity), owner.activity, 2).execute();
	}
}
