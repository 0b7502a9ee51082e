/*
 * Reloads the address list when a screen started under request 60234 returns 10003, the code set
 * after an address is added or deleted.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.view.WeShopReceiverAddressMgtView;

public final class MgtActivityResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressMgtView mgtView;

	public MgtActivityResultListener(WeShopReceiverAddressMgtView mgtView) {
		this.mgtView = mgtView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10003))
			WeShopReceiverAddressMgtView.refreshList(this.mgtView);
	}
}
