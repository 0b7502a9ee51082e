/*
 * Runs the detail's forward action in the owner's activity when the button is pressed.
 */
package unnamed;

import android.view.View;

/**
 * 转发按钮：执行微博的转发动作。
 */
final class ForwardClickListener implements View.OnClickListener {
	private DetailPageUpdater owner;

	ForwardClickListener(DetailPageUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// No extra data is passed with the action.
		ActionDispatcher.dispatch(owner.activity, owner.detail.forwardAction, null);
	}
}
