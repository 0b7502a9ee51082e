/*
 * Handles a click on a region row by starting ReceiverAddressOwner on a new thread; that runnable
 * reaches the form through this listener's view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopReceiverAddressAddView;

/**
 * 地址表单的省市区行：打开地区选择。
 */
public final class RegionClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public RegionClickListener(WeShopReceiverAddressAddView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		new Thread(new ReceiverAddressOwner(this)).start();
	}
}
