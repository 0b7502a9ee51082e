/*
 * After a successful login check, shows the progress dialog and toggles the item's favorite state
 * on a new thread through FavoriteRunnable, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，喜欢按钮点击监听
 */
public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView page;

	public FavoriteClickListener(WeShopDetailPageView from) {
		super();
		this.page = from;
	}

	@Override
	public final void onClick(View v) {
		/* check login */
		if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(page))) {
			WeShopDetailPageView.getProgressDialog(page).show();
			new Thread(new FavoriteRunnable(this)).start();
		}
	}
}
