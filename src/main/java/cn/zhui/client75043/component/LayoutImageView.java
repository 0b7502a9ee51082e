package cn.zhui.client75043.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 一行图片（最多9张），点第N张打开它的内容。
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
