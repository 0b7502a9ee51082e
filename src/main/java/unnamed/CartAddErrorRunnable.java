/*
 * Shows on the UI thread a short toast with the message of the exception CartAddRunnable caught;
 * String.valueOf turns a null message into the text "null" instead of failing.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.view.WeShopDetailPageView;

/** 
* @ClassName CartAddErrorRunnable 
* 商品详情页面，加入购物车，显示错误信息
*/  
final class CartAddErrorRunnable implements Runnable {
	private CartAddRunnable owner;
	private Exception ex;

	CartAddErrorRunnable(CartAddRunnable from, Exception ex) {
		super();
		this.owner = from;
		this.ex = ex;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.page),
				String.valueOf(ex.getMessage()), Toast.LENGTH_SHORT).show();

	}
}
