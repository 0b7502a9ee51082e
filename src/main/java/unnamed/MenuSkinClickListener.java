/*
 * The skin entry only toggles the menu and starts no activity or action.
 */
package unnamed;

import android.view.View;

/**
 * 菜单的"皮肤"。
 */
final class MenuSkinClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuSkinClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
	}
}
