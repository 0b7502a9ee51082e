/*
 * Runs the personal-center view's refresh, which is the same call PersonalCenterRefreshTask makes.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable {
	private WeShopPersonalCenterView view;

	public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.refresh(this.view);
	}
}
