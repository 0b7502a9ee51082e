/*
 * Sets the pressed color as the row background on touch down, and clears it to transparent on up
 * or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.R;

/**
 * 按下选项菜单的一行时高亮。
 */
final class ListItemTouchListener implements View.OnTouchListener {

	ListItemTouchListener(OptionListAdapter adapter, int position) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundResource(R.color.button_text_pressed);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(0);
		// Returning false lets the row's click listener still receive the touch.
		return false;
	}
}
