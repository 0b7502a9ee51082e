/*
 * On the UI thread, shows the success toast and makes the cart badge visible with the returned
 * count. It also stores that count in the static MyApplication.cartCount and dismisses the
 * progress dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，加入购物车成功后刷新界面
 */
final class CartAddSuccessRunnable implements Runnable {
	private CartAddRunnable owner;
	private CartCountResponse ret;

	CartAddSuccessRunnable(CartAddRunnable from, CartCountResponse ret) {
		super();
		this.owner = from;
		this.ret = ret;
	}

	@Override
	public final void run() {
		Toast.makeText(
				WeShopDetailPageView.getActivity(owner.owner.page),
				WeShopDetailPageView.getActivity(owner.owner.page).getResources()
						.getString(R.string.CartAdd_success), Toast.LENGTH_SHORT)
				.show();
		WeShopDetailPageView.getCartCountText(owner.owner.page).setVisibility(
				View.VISIBLE);
		// Appending an empty string turns the int count into text; passing the int directly would
		// be read as a string resource id.
		WeShopDetailPageView.getCartCountText(owner.owner.page).setText(
				ret.count + "");
		MyApplication.cartCount = ret.count;
		WeShopDetailPageView.getProgressDialog(owner.owner.page).dismiss();
	}
}
