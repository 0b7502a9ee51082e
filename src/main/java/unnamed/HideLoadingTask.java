/*
 * Hides the personal-center view's loading view with GONE when run, so the view no longer takes up
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class HideLoadingTask implements Runnable {
	private WeShopPersonalCenterView view;

	public HideLoadingTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
	}
}
