/*
 * Click handler for the image viewer's main-menu item that returns to the app's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.main;

//编辑项菜单项的点击监听器
final class MainMenuClickListener implements View.OnClickListener
{
	private ImageViewerMenuAdapter adapter;
	MainMenuClickListener( ImageViewerMenuAdapter imageviewmenuadapter )
	{
		adapter = imageviewmenuadapter;
	}
	
	@Override
	public final void onClick( View v )
	{
		Intent ii = new Intent( adapter.context, main.class );
        // setFlags first replaces any flags. With CLEAR_TOP plus SINGLE_TOP, an existing main
        // activity is brought back and the activities above it are closed, instead of a new copy
        // being created.
        ii.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        ii.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
    	adapter.context.startActivity( ii );
	}
}
