/*
 * Parses one row of the conversation list from JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 会话列表的一行：对方、未读数、最后一条消息；action打开与对方的聊天。
 */
public class ConversationItem {
	public long id;
	public String name;
	public int unreadCount;
	public String lastMessage;
	public String time;
	public String avatarUrl;
	public ActionItem action;

	public ConversationItem(JSONObject json) {
		id = json.optLong("id");
		name = json.optString("name");
		// A missing key gives 0.
		unreadCount = json.optInt("unreadCount");
		lastMessage = json.optString("lastMessage");
		time = json.optString("time");
		avatarUrl = json.optString("avatarUrl");
		// Always built, even when the JSON has no "action" key.
		action = new ActionItem(ItemDetailResponse.object(json, "action"));
	}
}
