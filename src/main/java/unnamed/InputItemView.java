/*
 * Inflates the input item layout into itself and exposes its image, button, text field and counter
 * as public fields; MaxLengthTextWatcher updates the text field and counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.ActionView;

public final class InputItemView
extends LinearLayout
{
public ImageView image;
public Button button;
public EditText editText;
public TextView counter;

public InputItemView(ActionView view, Context context)
{
super(context);
inflate(context, R.layout.input_item, this);
image = (ImageView)findViewById(R.id.imageView);
button = (Button)findViewById(R.id.button);
editText = (EditText)findViewById(R.id.editText);
counter = (TextView)findViewById(R.id.counter);
}
}
