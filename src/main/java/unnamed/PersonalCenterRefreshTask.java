/*
 * Calls the personal-center view's refresh when run, wrapped as a Runnable so it can be posted or
 * handed to any Runnable caller.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
	private WeShopPersonalCenterView view;

	public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.refresh(this.view);
	}
}
