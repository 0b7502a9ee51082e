/*
 * Tracks the menu's hide animation. The bar is flagged as animating when the animation starts, and
 * when it ends as no longer animating and no longer shown.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client75043.view.BaseMenuBar;

public final class MenuHideAnimationListener implements Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar bar)
	{
		menuBar = bar;
	}

	public void onAnimationEnd(Animation animation)
	{
		BaseMenuBar.setMenuShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

	public void onAnimationRepeat(Animation animation)
	{
		
	}

	public void onAnimationStart(Animation animation)
	{
		BaseMenuBar.setAnimating(menuBar, true);
	}
}
