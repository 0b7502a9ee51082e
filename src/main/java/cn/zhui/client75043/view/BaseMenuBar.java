package cn.zhui.client75043.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 滑出的菜单栏。
 */
public class BaseMenuBar extends LinearLayout {
	/** 为false时菜单不响应滑动。 */
	private boolean touchable = true;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public void toggleMenu() {
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
