/*
 * Stacks two frame layouts in one frame and animates from currentPage to nextPage over 500 ms.
 * Callers fill both pages, then call setAnimation. Both pages are made visible. The current page
 * fades out while the next one slides in or fades in. When the fade-out ends, the current page is
 * hidden. nextPage is added second, so it draws on top.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 两页叠放的翻页器：当前页淡出，下一页移入或淡入。
 */
public final class PageFlipper extends FrameLayout implements Animation.AnimationListener {
	public FrameLayout currentPage;
	public FrameLayout nextPage;

	public PageFlipper(Context context) {
		super(context);
		currentPage = new FrameLayout(context);
		nextPage = new FrameLayout(context);
		addView(currentPage);
		addView(nextPage);
	}

	/** 开始从当前页到下一页的动画；type 2 为横向移入，其他为淡入。 */
	public void setAnimation(int type) {
		currentPage.setVisibility(View.VISIBLE);
		nextPage.setVisibility(View.VISIBLE);
		// Type 2 starts the next page one full parent width to the right and moves it to x 0; any
		// other type fades it from alpha 0 to 1.
		Animation in = type == 2 ? new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0) : new AlphaAnimation(0, 1);
		Animation out = new AlphaAnimation(1, 0);
		in.setDuration(500);
		out.setDuration(500);
		// Only the outgoing animation gets the listener, so onAnimationEnd runs once per flip.
		out.setAnimationListener(this);
		nextPage.startAnimation(in);
		currentPage.startAnimation(out);
	}

	public void onAnimationEnd(Animation animation) {
		currentPage.setVisibility(View.INVISIBLE);
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
