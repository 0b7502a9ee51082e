/*
 * A row with an EditText that takes the width the button leaves (width 0, weight 1) and a send
 * button whose click goes to SendMessageClickListener. That listener reaches the SendListener, the
 * input view and the InputMethodManager through the static accessors. getMessage and setMessage
 * read and write the input text.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client75043.R;
import unnamed.SendListener;
import unnamed.SendMessageClickListener;

/**
 * 发送框：输入框和发送按钮；发送后收起键盘。
 */
public class MySendMessage extends LinearLayout {
	private EditText input;
	private SendListener listener;
	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Looked up once from the constructor's Context and kept, so the click handler can use it
		// without a Context of its own.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input = new EditText(context);
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send);
	}

	public void setSendListener(SendListener listener) {
		this.listener = listener;
	}

	public static SendListener getListener(MySendMessage message) {
		return message.listener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage message) {
		return message.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage message) {
		return message.input;
	}

	/** 输入框里的文字。 */
	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}
}
