/*
 * Handles swipes for a LayoutRelative while the layout is enabled and scrollable. Touch-down marks
 * the layout open, and a scroll is claimed only when it is a near-horizontal drag to the right.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client75043.component.LayoutRelative;

/**
 * 手势监听器.
 * 
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * 目标LayoutRelative实例
     */
    private LayoutRelative layout;

    /**
     * 构造方法
     * 
     * @param layout 目标LayoutRelative
     */
    public SwipeGestureListener(final LayoutRelative layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(final MotionEvent event) {
        if (layout.enabled && layout.scrollable) {
            LayoutRelative.setOpen(layout, true);
        }

        // Returns the base listener's value, which is false.
        return super.onDown(event);
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        if (e1 != null && e2 != null && layout.enabled && layout.scrollable) {
            if (!LayoutRelative.isOpen(layout) && LayoutRelative.getListener(layout) != null) {
                LayoutRelative.getListener(layout);
            }

            /* 返回是否处理该滑动的结论 */
            if (e1.getX() - e2.getX() < 0 && Math.abs(e1.getY() - e2.getY()) < 6) {
                // Movement is measured from the gesture's start. For example, a drag from (100,
                // 50) to (140, 53) moves right by 40 with a vertical drift of 3, under 6, so it is
                // claimed.
                return true;
            }
        }

        return false;
    }
}
