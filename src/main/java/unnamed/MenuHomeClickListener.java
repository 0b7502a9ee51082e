/*
 * Closes the menu and returns to the main activity. Clear-top with single-top reuses an existing
 * main instance and finishes the activities above it, instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.main;

final class MenuHomeClickListener
implements View.OnClickListener
{
	private MenuAdapter adapter;

	MenuHomeClickListener(MenuAdapter menuAdapter)
	{
		adapter = menuAdapter;
	}

	public final void onClick(View v)
	{
		adapter.menuBar.toggleMenu();
		Intent intent = new Intent(adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
