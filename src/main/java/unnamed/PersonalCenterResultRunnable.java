/*
 * Passes the loaded HomePage to the loader's personal center view through the view's static
 * setter.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * 刷新取到的个人页：更新一键动作。
 */
final class PersonalCenterResultRunnable implements Runnable {
	private PersonalCenterLoadRunnable loader;
	private HomePage page;

	PersonalCenterResultRunnable(PersonalCenterLoadRunnable loader, HomePage page) {
		this.loader = loader;
		this.page = page;
	}

	public final void run() {
		WeShopPersonalCenterView.setHomePage(loader.view, page);
	}
}
