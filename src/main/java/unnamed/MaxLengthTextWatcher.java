/*
 * Keeps a live character count beside an input field and caps its text at 140 characters.
 */
package unnamed;

import cn.zhui.client75043.R;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client75043.view.ActionView;

public final class MaxLengthTextWatcher
	implements TextWatcher
{
	private ActionView view;
	private InputItemView inputView;

	public MaxLengthTextWatcher(ActionView actionView, InputItemView itemView)
	{
		view = actionView;
		inputView = itemView;
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Trimming with setText fires this method again at 140 characters, which rewrites the
		// count to 140 in the normal colour. The outer call then sets red, so typing a 141st
		// character leaves 140 shown in red.
		inputView.counter.setText(inputView.editText.getText().length() + this.view.getResources().getString(R.string.counter_suffix));
		if (inputView.editText.getText().length() > 140)
		{
			inputView.editText.setText(inputView.editText.getText().subSequence(0, 140));
			inputView.counter.setTextColor(Color.RED);
		}
		else
		{
			inputView.counter.setTextColor(this.view.getResources().getColor(R.color.counter_text));
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int before)
	{
		
	}

	
	public final void afterTextChanged(Editable s)
	{
		if (inputView.editText.getText().length() > 140)
		{
			inputView.editText.getText().subSequence(0, 140);
		}		
	}
}
