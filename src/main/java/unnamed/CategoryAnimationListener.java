/*
 * Drives the panel's state flags from its expand animation. While the animation plays, animating
 * is held true; when it ends, collapsed becomes true, which lets hide() act and stops show() from
 * acting.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client75043.view.WeShopShopHomeView;

final class CategoryAnimationListener	implements Animation.AnimationListener {
	final CategoryPanelView panel;
	
	CategoryAnimationListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
		WeShopShopHomeView.getUiHandler(this.panel.view).postDelayed(new CategoryExpandDelayTask(this), 400);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		panel.collapsed = true;
		panel.animating = false;
	}
}
