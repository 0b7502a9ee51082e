/*
 * Opens the profile page of a message's sender by dispatching an action built from the sender's
 * user id.
 */
package unnamed;

import android.view.View;

/**
 * 点消息的头像：打开发送者的个人页。
 */
final class HistoryAvatarClickListener implements View.OnClickListener {
	private HistoryMessageAdapter adapter;
	private ChatMessage message;

	HistoryAvatarClickListener(HistoryMessageAdapter adapter, ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionId = 200009;
		// The id is appended to a fixed key; for example user id 42 gives "&hpUid=42".
		action.actionParam = "&hpUid=" + message.userId;
		// Dispatched in the adapter's activity with no extra data.
		ActionDispatcher.dispatch(adapter.activity, action, null);
	}
}
