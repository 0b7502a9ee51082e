/*
 * Runs a grid image's preferred action, or its first action, in the adapter's activity when the
 * image is tapped.
 */
package unnamed;

import android.view.View;

/**
 * 点网格里的图片：执行它的首选动作，没有时第一个动作。
 */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private GalleryItem item;

	GridImageClickListener(GridImageAdapter adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// preferredAction is called twice and gives the same result both times while the action
		// list is unchanged; nothing runs when it is null.
		if (item.preferredAction() != null)
			ActionDispatcher.dispatch(adapter.activity, item.preferredAction(), null);
	}
}
