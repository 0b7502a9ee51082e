/*
 * Turns the history view's preview arrow while the preview panel slides in, to 180 degrees at the
 * start and 360 at the end. It reaches that view through the click listener's adapter.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

final class HistoryImageAnimationListener
	implements Animation.AnimationListener
{
	private HistoryImageClickListener click;

	HistoryImageAnimationListener(HistoryImageClickListener click)
	{
		this.click = click;
	}

	public final void onAnimationEnd(Animation paramAnimation)
	{
		// View.setRotation needs API level 11, so older devices skip the turn and the animation
		// still plays.
		if (Build.VERSION.SDK_INT >= 11)
			WeShopMessageHistroyListView.getPreviewArrow(click.adapter.owner).setRotation(360.0F);
	}

	public final void onAnimationRepeat(Animation paramAnimation)
	{
	}

	public final void onAnimationStart(Animation paramAnimation)
	{
		if (Build.VERSION.SDK_INT >= 11)
			WeShopMessageHistroyListView.getPreviewArrow(click.adapter.owner).setRotation(180.0F);
	}
}
