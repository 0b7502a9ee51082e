/*
 * A RelativeLayout that feeds every intercepted touch event to a GestureDetector backed by
 * SwipeGestureListener. That listener receives this layout and reaches the open flag and the
 * callback through the static accessors. The detector's result is ignored and interception is left
 * to the superclass, so children still get their events.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ActionCallback;
import unnamed.SwipeGestureListener;

/**
 * 嵌入动作内容的容器；可滑动时向右滑通知listener。
 */
public class LayoutRelative extends RelativeLayout {
	public boolean enabled = true;
	public boolean scrollable;
	private boolean open;
	private ActionCallback listener;
	private GestureDetector detector;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		return super.onInterceptTouchEvent(event);
	}

	public static void setOpen(LayoutRelative layout, boolean open) {
		layout.open = open;
	}

	public static boolean isOpen(LayoutRelative layout) {
		return layout.open;
	}

	public static ActionCallback getListener(LayoutRelative layout) {
		return layout.listener;
	}
}
