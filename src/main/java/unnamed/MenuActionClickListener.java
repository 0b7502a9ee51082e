/*
 * Toggles the menu, then dispatches the stored server action from the adapter's activity with no
 * handler.
 */
package unnamed;

import android.view.View;

/**
 * 菜单里的服务器动作：收起菜单并打开动作。
 */
final class MenuActionClickListener implements View.OnClickListener {
	private MenuAdapter adapter;
	private ActionItem item;

	MenuActionClickListener(MenuAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
