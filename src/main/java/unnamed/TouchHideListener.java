/*
 * Lets a touch dismiss the splash early. The pending hide task is removed from the main handler so
 * it will not run later, and the splash is hidden at once.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.main;

/**
 * 启动画面点击消失
 *
 */
public final class TouchHideListener implements View.OnTouchListener {
    private main activity;

    public TouchHideListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        main.getHandler().removeCallbacks(main.getHideTask(activity));
        main.getSplashView(activity).setVisibility(View.GONE);
        // Returning true consumes the touch.
        return true;
    }
}
