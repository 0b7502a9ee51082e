/*
 * When clicked, runs the action attached to the loaded item detail through ActionDispatcher,
 * adding no parameters of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，按钮点击后执行商品附带的行为
 */
public final class BuyNowClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public BuyNowClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(page),
				WeShopDetailPageView.getDetail(page).action, null);
	}

}
