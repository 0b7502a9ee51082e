/*
 * Click handler that calls hide on the panel on every tap.
 */
package unnamed;

import android.view.View;

/**
 * 点分类面板的标题收起面板。
 */
final class CategoryHeaderClickListener implements View.OnClickListener {
	private CategoryPanelView panel;

	CategoryHeaderClickListener(CategoryPanelView panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		panel.hide();
	}
}
