/*
 * Hides the activity's splash view. It starts a one-second alpha fade from fully opaque to fully
 * transparent and sets the view GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client75043.main;

public final class HideSplashRunnable implements Runnable {
    private main activity;

    public HideSplashRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(1000L);
        main.getSplashView(activity).startAnimation(alphaAnimation);
        main.getSplashView(activity).setVisibility(View.GONE);
    }
}
