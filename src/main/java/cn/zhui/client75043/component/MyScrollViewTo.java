/*
 * Hosts a ScrollView driven by a ScrollHandler. startScroll records the speed, sets distance one
 * step past the current scroll position, raises the running flag and sends message 0. The handler
 * reads and updates distance and speed through the static accessors; stopScroll only clears
 * running.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * 自动滚动的滚动视图：开始后每5毫秒按速度移动，直到停止。
 */
public class MyScrollViewTo extends FrameLayout {
	private ScrollView scrollView;
	private ScrollHandler handler = new ScrollHandler(this);
	private int distance;
	private int speed;
	private boolean running;

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollView = new ScrollView(context);
		addView(scrollView);
	}

	/** 从当前位置以speed像素每步滚动。 */
	public void startScroll(int speed) {
		this.speed = speed;
		// Example: at scroll position 200 with speed 5, the first target is 205.
		distance = scrollView.getScrollY() + speed;
		running = true;
		handler.sendEmptyMessage(0);
	}

	public void stopScroll() {
		running = false;
	}

	public static int getDistance(MyScrollViewTo view) {
		return view.distance;
	}

	public static void setDistance(MyScrollViewTo view, int distance) {
		view.distance = distance;
	}

	public static int getSpeed(MyScrollViewTo view) {
		return view.speed;
	}

	public static void setSpeed(MyScrollViewTo view, int speed) {
		view.speed = speed;
	}

	public static boolean isRunning(MyScrollViewTo view) {
		return view.running;
	}

	public static ScrollView getScrollView(MyScrollViewTo view) {
		return view.scrollView;
	}
}
