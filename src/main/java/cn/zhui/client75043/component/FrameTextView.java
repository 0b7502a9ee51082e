/*
 * setStyle builds a new GradientDrawable background on every call. State 1 gets the selected fill
 * with the style's textColorSelected stroke; any other state gets the plain fill with a fixed
 * stroke color; display modes above 1 also get 6px rounded corners.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleStyle;

/**
 * 带边框的模块文字。
 */
public class FrameTextView extends TextView {

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * state 1 选中，2 普通；列表样式（displayMode 1）只有底线，网格样式是方框。
	 */
	public void setStyle(ModuleStyle style, int state, int displayMode) {
		GradientDrawable frame = new GradientDrawable();
		frame.setColor(state == 1 ? 0xFFE3F2FD : 0xFFFFFFFF);
		frame.setStroke(1, state == 1 ? style.textColorSelected : 0xFFBDBDBD);
		if (displayMode > 1)
			frame.setCornerRadius(6);
		setBackgroundDrawable(frame);
	}
}
