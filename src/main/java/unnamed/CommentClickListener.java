/*
 * Click handler that dispatches the detail's comment action.
 */
package unnamed;

import android.view.View;

/**
 * 评论按钮：执行微博的评论动作。
 */
final class CommentClickListener implements View.OnClickListener {
	private DetailPageUpdater owner;

	CommentClickListener(DetailPageUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// DetailData leaves commentAction null when the reply has no such key.
		ActionDispatcher.dispatch(owner.activity, owner.detail.commentAction, null);
	}
}
