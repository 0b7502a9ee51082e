/*
 * An option label whose background drawable and text color are rebuilt in setChecked from two
 * flags. checked chooses a 3px accent stroke instead of a 1px neutral one, and enabled chooses the
 * fill and text colors.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可选中的带边框文字（规格选项）：选中时边框高亮，不可用时变灰。
 */
public class MyBorderTextView extends TextView {
	private boolean checked;

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChecked(false);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		GradientDrawable border = new GradientDrawable();
		border.setColor(isEnabled() ? 0xFFFFFFFF : 0xFFEEEEEE);
		border.setStroke(checked ? 3 : 1, checked ? 0xFFD32F2F : 0xFFBDBDBD);
		setBackgroundDrawable(border);
		setTextColor(isEnabled() ? 0xFF333333 : 0xFFAAAAAA);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Reapplies the current checked state so the colors follow the new enabled flag.
		setChecked(checked);
	}
}
