/*
 * Click handler that switches the owner's detail page view to list 2.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeiboDetailPageView;

/**
 * 评论数：显示评论列表（2）。
 */
final class AuthorClickListener implements View.OnClickListener {
	private DetailPageUpdater owner;

	AuthorClickListener(DetailPageUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Reads owner.view on each click, not at construction.
		WeiboDetailPageView.switchList(owner.view, 2);
	}
}
