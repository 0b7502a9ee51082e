/*
 * Wraps a full-width numeric EditText whose text changes go to a RangeTextWatcher. That watcher
 * reaches the edit text, the max and the RangeListener through the static accessors.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeListener;
import unnamed.RangeTextWatcher;

/**
 * 数字框：最多5位，不超过上限。
 */
public class MyRange extends LinearLayout {
	private EditText editText;
	private int max;
	private RangeListener listener;

	public MyRange(Context context, int max) {
		super(context);
		this.max = max;
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The watcher is attached before callers set any text, so text set later, such as a form's
		// initial value, also passes through it.
		editText.addTextChangedListener(new RangeTextWatcher(this));
		addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setRangeListener(RangeListener listener) {
		this.listener = listener;
	}

	public static EditText getEditText(MyRange range) {
		return range.editText;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static RangeListener getListener(MyRange range) {
		return range.listener;
	}
}
