/*
 * Inflates the checkbox item layout into itself and exposes its checkbox as a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.ActionView;

public final class CheckBoxItemView
extends LinearLayout
{
public CheckBox checkBox;

public CheckBoxItemView(ActionView view,Context context)
{
super(context);
inflate(context, R.layout.checkbox_item, this);
checkBox = (CheckBox)findViewById(R.id.checkBox);
}

}
