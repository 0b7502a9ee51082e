/*
 * Drives a stepwise scroll of a MyScrollViewTo. Each message adds the speed to the distance,
 * scrolls the inner view to that y, and schedules the next step 5 ms later. Steps continue while
 * the distance is nonzero and the view is running, even once the speed is 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client75043.component.MyScrollViewTo;

/**
 * 滚动消息处理器.
 *
 */
public final class ScrollHandler extends Handler {

    /**
     * 目标MyScrollViewTo
     */
    private MyScrollViewTo scrollView;

    /**
     * 构造方法
     *
     * @param scrollView 目标MyScrollViewTo
     */
    public ScrollHandler(final MyScrollViewTo scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (MyScrollViewTo.getDistance(scrollView) != 0 && MyScrollViewTo.isRunning(scrollView)) {
            /* 叠加距离 */
            MyScrollViewTo.setDistance(scrollView, MyScrollViewTo.getDistance(scrollView) + MyScrollViewTo.getSpeed(scrollView));

            /* 速度与距离方向相反时置零 */
            if ((MyScrollViewTo.getSpeed(scrollView) < 0 && MyScrollViewTo.getDistance(scrollView) > 0) || (MyScrollViewTo.getSpeed(scrollView) > 0 && MyScrollViewTo.getDistance(scrollView) < 0)) {
                // For example, with distance 10 and speed -4, the distance becomes 6 and the speed
                // drops to 0, so later steps keep scrolling to y 6.
                MyScrollViewTo.setSpeed(scrollView, 0);
            }

            /* 完成滚动 */
            MyScrollViewTo.getScrollView(scrollView).scrollTo(0, MyScrollViewTo.getDistance(scrollView));
            sendEmptyMessageDelayed(0, 5);
        }
    }
}
