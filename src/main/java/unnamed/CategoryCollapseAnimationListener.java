/*
 * Animation callbacks that keep the panel's flags in step with a running animation.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * 分类面板收起的动画：动画中，结束后记为已收起。
 */
final class CategoryCollapseAnimationListener implements Animation.AnimationListener {
	private CategoryPanelView panel;

	CategoryCollapseAnimationListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
		// animating is true only between the start and end callbacks.
		panel.animating = true;
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// Both flags are set when the animation ends.
		panel.collapsed = false;
		panel.animating = false;
	}
}
