/*
 * On finish, sets the hosting activity's result code to 1, which a caller that started it for a
 * result receives.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopFinishView;

public final class FinishCallback implements FinishListener {
	private WeShopFinishView view;

	public FinishCallback(final WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onFinish() {
		WeShopFinishView.getActivity(view).setResult(1);
	}
}
