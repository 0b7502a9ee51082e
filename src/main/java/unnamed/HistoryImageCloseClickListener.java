/*
 * Closes the attachment preview by starting a 500 ms upward slide of one screen height and setting
 * the panel GONE right after the start. The panel is reached through the click listener's adapter.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

final class HistoryImageCloseClickListener implements View.OnClickListener {
	private HistoryImageClickListener click;

	HistoryImageCloseClickListener(HistoryImageClickListener click) {
		this.click = click;
	}

	public final void onClick(View paramView) {
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -this.click.adapter.activity.screenHeight);
		animation.setDuration(500L);
		WeShopMessageHistroyListView.getPreviewPanel(this.click.adapter.owner).startAnimation(animation);
		WeShopMessageHistroyListView.getPreviewPanel(this.click.adapter.owner).setVisibility(View.GONE);
	}
}
