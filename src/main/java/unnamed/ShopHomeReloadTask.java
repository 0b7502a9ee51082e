package unnamed;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Same call as ShopHomeInitTask: runs reloadAll when posted.
 */
public final class ShopHomeReloadTask implements Runnable {
	private WeShopShopHomeView view;
	
	public ShopHomeReloadTask(WeShopShopHomeView view) {
		this.view = view;
	}

	public final void run() {
		WeShopShopHomeView.reloadAll(this.view);
	}
}
