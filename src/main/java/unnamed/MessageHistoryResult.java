/*
 * Parses one page of chat history: the status, the messages and attachments arrays in server
 * order, and the paging read through ItemDetailResponse.object. Both lists start empty and stay
 * empty when their array is missing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 与一人的消息的一页（最新的在前）和这些消息的附件。
 */
public class MessageHistoryResult {
	public ActionResult status;
	public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	public ArrayList<MessageAttachment> attachments = new ArrayList<MessageAttachment>();
	public Pagination paging;

	public MessageHistoryResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("messages");
		for (int i = 0; array != null && i < array.length(); i++)
			messages.add(new ChatMessage(array.optJSONObject(i)));
		// The same local variable is reused for the second array, and each loop checks it for null
		// before reading.
		array = json.optJSONArray("attachments");
		for (int i = 0; array != null && i < array.length(); i++)
			attachments.add(new MessageAttachment(array.optJSONObject(i)));
		paging = new Pagination(ItemDetailResponse.object(json, "paging"));
	}
}
