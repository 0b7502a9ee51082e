/*
 * Toggles the menu bar's pop-up menu on any click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener
{
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar bar)
	{
		menuBar = bar;
	}

	public void onClick(View v)
	{		
		menuBar.toggleMenu();
	}
}
