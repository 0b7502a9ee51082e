package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Same as SearchBoxLayoutTask: applies the stored params to the keyword box when run.
 */
public final class SearchBoxWidthTask implements Runnable {
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;
	
	public SearchBoxWidthTask(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
		this.view = view;
		this.params = params;
	}

	public final void run() {
		WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(this.params);
	}
}
