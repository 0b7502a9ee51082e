/*
 * Inflates the action item layout into itself and exposes the icon, the two side layouts and the
 * button as public fields for the caller to fill in.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.ActionView;

public final class ActionItemView extends LinearLayout
	{
	public ImageView icon;
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;
	public Button button;
	
	public ActionItemView(ActionView view, Context context)
	{
		super(context);		
		// Inflating with this view as root attaches the layout's children here, so the
		// findViewById lookups below find them.
		inflate(context, R.layout.action_item, this);
		leftLayout = (RelativeLayout)findViewById(R.id.itemLeftLayout);
		rightLayout = (RelativeLayout)findViewById(R.id.itemRightLayout);
		icon = (ImageView)findViewById(R.id.itemIcon);
		button = (Button)findViewById(R.id.itemButton);
	}
}
