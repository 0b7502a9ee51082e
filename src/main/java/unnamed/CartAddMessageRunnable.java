/*
 * Shows the server's status message from a failed add-to-cart response as a short toast;
 * CartAddRunnable posts it to the page's UI handler when the response reports no success.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.view.WeShopDetailPageView;

/** 
* @ClassName CartAddMessageRunnable 
* 商品详情页面，加入购物车失败时显示返回的信息
*/  
final class CartAddMessageRunnable implements Runnable {
	private CartAddRunnable owner;
	private CartCountResponse ret;

	CartAddMessageRunnable(CartAddRunnable from, CartCountResponse ret) {
		super();
		this.owner = from;
		this.ret = ret;
	}
	
	/**
	 * 显示错误信息
	 */
	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.page),
				ret.status.message, Toast.LENGTH_SHORT).show();
	}
}
