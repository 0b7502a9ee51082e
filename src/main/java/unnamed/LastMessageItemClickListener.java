/*
 * Handles a tap on one conversation row by dispatching that conversation's action through the
 * adapter's activity. It passes 1 as the fourth argument and null for the rest.
 */
package unnamed;

import android.view.View;

/**
 * 点一个会话：为结果打开与对方的聊天，回来时会话列表按60235重新加载。
 */
final class LastMessageItemClickListener implements View.OnClickListener {
	private LastMessageAdapter adapter;
	private ConversationItem conversation;

	LastMessageItemClickListener(LastMessageAdapter adapter, ConversationItem conversation) {
		this.adapter = adapter;
		this.conversation = conversation;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(adapter.activity, conversation.action, null, 1, null, null);
	}
}
