/*
 * Passes a nested city picker's outcome up the chain on request 60234. A 10000 result is forwarded
 * with its data and this picker finishes; a 10001 result only finishes it, so each open picker
 * level closes in turn.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client75043.view.WeShopSelectCityView;

/**
 * 选择城市回调
 */
public final class SelectCityActivityResultListener implements ActivityResultCallback {
	private WeShopSelectCityView activity;

	public SelectCityActivityResultListener(WeShopSelectCityView selectCityView) {
		this.activity = selectCityView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopSelectCityView.getActivity(this.activity).setResult(10000, data);
			WeShopSelectCityView.getActivity(this.activity).finish();
		} else if ((requestCode == 60234) && (resultCode == 10001)) {
			WeShopSelectCityView.getActivity(this.activity).finish();
		}
	}
}
