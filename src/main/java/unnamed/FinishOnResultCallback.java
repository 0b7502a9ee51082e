/*
 * Sets the hosting activity's result code to 1 only when the reported action id is 4. Any other
 * action id leaves the result unchanged.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopFinishView;

public final class FinishOnResultCallback implements ResultCallback {
	private WeShopFinishView view;

	public FinishOnResultCallback(final WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onResult(final int actionId) {
		if (actionId == 4) {
			WeShopFinishView.getActivity(view).setResult(1);
		}
	}
}
