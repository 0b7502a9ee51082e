/*
 * Click handler that switches the owner's detail page view to list 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeiboDetailPageView;

/**
 * 转发数：显示转发列表（1）。
 */
final class CountClickListener implements View.OnClickListener {
	private DetailPageUpdater owner;

	CountClickListener(DetailPageUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Reads owner.view on each click.
		WeiboDetailPageView.switchList(owner.view, 1);
	}
}
