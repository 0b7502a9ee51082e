/*
 * Click handler that dispatches a profile-page action for the entry's user.
 */
package unnamed;

import android.view.View;

/**
 * 打开微博作者（或被转发的原作者）的个人页。
 */
final class AvatarClickListener implements View.OnClickListener {
	private DetailPageUpdater owner;
	private WeiboEntry entry;

	AvatarClickListener(DetailPageUpdater owner, WeiboEntry entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// A fresh action is built on every click. For uid 42 the param is "&hpUid=42".
		ActionItem action = new ActionItem();
		action.actionId = 200009;
		action.actionParam = "&hpUid=" + entry.user.uid;
		// Passes null as the third argument.
		ActionDispatcher.dispatch(owner.activity, action, null);
	}
}
