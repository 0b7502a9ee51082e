/*
 * Parses one chat message from JSON. The no-argument constructor is for rows built locally.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一条聊天消息；id为0的是"加载更早的消息"一行。
 */
public class ChatMessage {
	public long id;
	public boolean isSelf;
	public long userId;
	public String avatarUrl = "";
	public String content = "";
	/** "yyyy-MM-dd HH:mm:ss"；空串时不显示。 */
	public String time = "";
	/** 0为没有附件。 */
	public long attachmentId;

	/**
	 * Leaves id at 0 and the strings empty.
	 */
	public ChatMessage() {
	}

	public ChatMessage(JSONObject json) {
		id = json.optLong("id");
		isSelf = json.optBoolean("isSelf");
		userId = json.optLong("userId");
		avatarUrl = json.optString("avatarUrl");
		content = json.optString("content");
		// A missing key gives "", which the field doc treats as not shown.
		time = json.optString("time");
		// A missing key gives 0, meaning no attachment.
		attachmentId = json.optLong("attachmentId");
	}
}
