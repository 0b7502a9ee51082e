/*
 * Click handler that calls hide on the panel when the dim area behind it is tapped.
 */
package unnamed;

import android.view.View;

/**
 * 点分类面板后的暗区收起面板。
 */
final class CollapseAreaClickListener implements View.OnClickListener {
	private CategoryPanelView panel;

	CollapseAreaClickListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		panel.hide();
	}
}
