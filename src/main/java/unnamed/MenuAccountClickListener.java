package unnamed;

import android.view.View;

/**
 * 菜单的"帐号"。
 */
final class MenuAccountClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuAccountClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
	}
}
