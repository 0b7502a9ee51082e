/*
 * When clicked, switches the detail page to tab 0 by calling page.setTab(0); the clicked view
 * itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，tab选择监听
 */
public final class TabZeroClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public TabZeroClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.setTab(0);
	}

}
