/*
 * Handles the menu's account entry. It toggles the menu bar, then starts ManageAccountActivity
 * from the adapter's activity with the isExtends extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.ManageAccountActivity;

/**
 * 菜单的"帐号"：打开帐号管理。
 */
final class MenuAccountClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuAccountClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		adapter.activity.startActivity(new Intent(adapter.activity, ManageAccountActivity.class).putExtra("isExtends", true));
	}
}
