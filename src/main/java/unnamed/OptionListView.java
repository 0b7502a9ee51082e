/*
 * Root view of the main option screen. It inflates optionlist into itself, gives its ListView to
 * the activity as optionList with a one-pixel divider, and then asks the activity to load the
 * items.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client75043.OptionListActivity;
import cn.zhui.client75043.R;

//主菜单界面
public final class OptionListView extends RelativeLayout
{
	public OptionListView( OptionListActivity la, Context context )
	{
		super( context );
        inflate( context, R.layout.optionlist, this );
        // optionList is assigned before loadItems runs, so it is already set while loading.
        la.optionList = (ListView)findViewById( R.id.list );
        // setDividerHeight takes pixels.
        la.optionList.setDividerHeight( 1 );
        OptionListActivity.loadItems( la );
	}
}
