/*
 * Runnable that makes the listener's panel collapse area visible.
 */
package unnamed;

import android.view.View;

/**
 * 分类面板展开后显示后面的暗区。
 */
final class CategoryExpandDelayTask implements Runnable {
	private CategoryAnimationListener listener;

	CategoryExpandDelayTask(CategoryAnimationListener listener) {
		this.listener = listener;
	}

	public final void run() {
		// Reaches the panel through the listener at run time, not at construction.
		listener.panel.collapseArea.setVisibility(View.VISIBLE);
	}
}
