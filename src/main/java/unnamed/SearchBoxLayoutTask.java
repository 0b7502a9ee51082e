package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client75043.view.WeShopShopHomeView;

/**
 * Applies the stored layout params to the keyword box when run, so the change can be posted.
 */
public final class SearchBoxLayoutTask implements Runnable {
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;
	
	public SearchBoxLayoutTask(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
		this.view = view;
		this.params = params;
	}

	public final void run() {
		WeShopShopHomeView.getKeywordView(this.view).setLayoutParams(this.params);
	}
}
