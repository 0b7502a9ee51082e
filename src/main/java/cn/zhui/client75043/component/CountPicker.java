/*
 * A horizontal stepper made of a minus button, a count label and a plus button. Both buttons go
 * through setValue, which clamps to the range 1 to max, updates the label, and notifies the
 * listener only when the value actually changes.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.QuantityChangeListener;

/**
 * 数量选择：减、数量、加，范围1到上限。
 */
public class CountPicker extends LinearLayout {
	private TextView count;
	private int value = 1;
	private int max = 99999;
	private QuantityChangeListener listener;

	public CountPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new OnClickListener() {
			public void onClick(android.view.View v) {
				setValue(value - 1);
			}
		});
		count = new TextView(context);
		count.setPadding(24, 0, 24, 0);
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new OnClickListener() {
			public void onClick(android.view.View v) {
				setValue(value + 1);
			}
		});
		addView(minus);
		addView(count);
		addView(plus);
		// Written directly because setValue(1) would return early on the unchanged starting value
		// and leave the label empty.
		count.setText(String.valueOf(value));
	}

	public void setQuantityChangeListener(QuantityChangeListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return value;
	}

	/** 上限变小时，数量随之减少。 */
	public void setMax(int max) {
		this.max = max;
		if (value > max)
			setValue(max);
	}

	public void setValue(int newValue) {
		// Clamp before comparing: with max 10, pressing plus at 10 gives min(10, 11) = 10, which
		// equals value, so nothing is redrawn and no event fires.
		newValue = Math.max(1, Math.min(max, newValue));
		if (newValue == value)
			return;
		value = newValue;
		count.setText(String.valueOf(value));
		if (listener != null)
			listener.onQuantityChanged(value);
	}
}
