/*
 * Shows the server's status message on the detail page when removing a favorite fails, reaching
 * the page through owner.owner.page.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，取消喜欢失败时显示返回的信息
 */
final class FavoriteRemoveFailedRunnable implements Runnable {
	private FavoriteRunnable owner;
	/**
	 * Only its status message is read, when the runnable runs.
	 */
	private FavoriteResponse result;

	FavoriteRemoveFailedRunnable(FavoriteRunnable from, FavoriteResponse result) {
		super();
		this.owner = from;
		this.result = result;
	}

	@Override
	public final void run() {

		// Shows the server's message when removing the favorite was not successful.
		WeShopDetailPageView.showMessage(owner.owner.page, WeShopDetailPageView.getActivity(owner.owner.page),
				result.status.message);
	}

}
