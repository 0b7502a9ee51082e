/*
 * Steps the detail page's picture gallery every three seconds on its own thread, moving forward
 * until the last picture and then backward until the first. The loop ends only when an interrupt
 * arrives during the sleep.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，图片自动滑动
 */
public final class AutoPlayRunnable implements Runnable {
	private WeShopDetailPageView page;

	public AutoPlayRunnable(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void run() {
		while (true) {
			try {
				/*隔3秒开始*/
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			/*获取图库当前位置*/
			final int p = WeShopDetailPageView.getGallery(page).getSelectedItemPosition();
			WeShopDetailPageView.setUserScrolling(page, false);
			if (WeShopDetailPageView.isAutoPlayReverse(page)) {
				WeShopDetailPageView.getGallery(page).scrollPrevious();
				if (p <= 0) {/*判断是否是在第一页*/
					WeShopDetailPageView.setAutoPlayReverse(page, !WeShopDetailPageView.isAutoPlayReverse(page));
				}
			} else {
				/*滑到下一张*/
				WeShopDetailPageView.getGallery(page).scrollNext();
				// The check uses the position read before scrolling, so with 4 pictures the
				// direction flips on the step taken from index 3.
				if (p >= WeShopDetailPageView.getDetail(page).item.pictures.size() - 1) {
					WeShopDetailPageView.setAutoPlayReverse(page, !WeShopDetailPageView.isAutoPlayReverse(page));
				}
			}
		}
	}
}
