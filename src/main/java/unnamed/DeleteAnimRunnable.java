package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client75043.view.WeShopDetailPageView;

/** 
* @ClassName DeleteAnimRunnable 
* 删除评论，评论渐变消失
*/  
final class DeleteAnimRunnable implements Runnable {
	final DeleteTask owner;

	DeleteAnimRunnable(DeleteTask from) {
		super();
		this.owner = from;
	}

	@Override
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1,0);//消失动画
		anim.setDuration(500);
		anim.setAnimationListener(new DeleteAnimListener(this));
		// ListView children cover only visible rows, so the index is position minus first visible;
		// e.g. 7 − 5 gives child 2. A row scrolled out of view has no child to fade and is removed
		// at once.
		View row = WeShopDetailPageView.getTabList(owner.listener.adapter.page).getChildAt(owner.listener.position - WeShopDetailPageView.getTabList(owner.listener.adapter.page).getFirstVisiblePosition());
		if (row != null)
			row.startAnimation(anim);
		else
			new DeleteAnimListener(this).onAnimationEnd(anim);
	}
}
