/*
 * Click handler that deletes a comment through a DeleteTask.
 */
package unnamed;

import android.view.View;

/**
 * 删除自己的评论。
 */
final class DeleteClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;

	/**
	 * The position is fixed when the listener is built.
	 */
	DeleteClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		// Every tap starts its own thread, so repeated taps start separate tasks.
		new Thread(new DeleteTask(this)).start();
	}
}
