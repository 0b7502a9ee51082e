/*
 * Main-menu handler that opens the local settings screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.LocalSettingsActivity;

//主菜单项的点击监听器，本地设置
final class SettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	SettingsClickListener( OptionListAdapter optionlistadapter )
	{
		adapter = optionlistadapter;
	}
	
	@Override
	public final void onClick( View v )
	{
		// The settings screen is started from the adapter's activity.
		Intent intent = new Intent( adapter.activity, LocalSettingsActivity.class );
    	adapter.activity.startActivity( intent );	
	}
}
