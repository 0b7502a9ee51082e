/*
 * Mirror of the hide listener for the show animation: it marks the bar animating at the start, and
 * at the end marks it shown and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client75043.view.BaseMenuBar;

public final class MenuShowAnimationListener implements Animation.AnimationListener
{
	private BaseMenuBar menuBar;

	public MenuShowAnimationListener(BaseMenuBar bar)
	{
		menuBar = bar;
	}

	public void onAnimationEnd(Animation animation)
	{
		BaseMenuBar.setMenuShown(menuBar, true);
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
