package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Calls reloadAll when run, so the call can be posted for later.
 */
public final class ShopHomeInitTask implements Runnable {
	private WeShopShopHomeView view;
	
	public ShopHomeInitTask(WeShopShopHomeView view) {
		this.view = view;
	}

	public final void run() {
		WeShopShopHomeView.reloadAll(this.view);
	}
}
