/*
 * Forwards a refresh tap to the bar's refresh listener and does nothing when none is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.BaseMenuBar;

final class MenuRefreshClickListener
implements View.OnClickListener
{
	private MenuAdapter adapter;

	MenuRefreshClickListener(MenuAdapter menuAdapter)
	{
		adapter = menuAdapter;
	}

	public final void onClick(View v)
	{
		if (BaseMenuBar.getRefreshListener(adapter.menuBar) != null)
		{
			BaseMenuBar.getRefreshListener(adapter.menuBar).onReload();
		}		
	}
}
