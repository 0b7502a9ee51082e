/*
 * Parses a send reply: the status and the saved message from the "item" key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 发消息的应答：状态和存下的消息。
 */
public class SendMessageResponse {
	public ActionResult status;
	public ChatMessage item;

	public SendMessageResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		item = new ChatMessage(ItemDetailResponse.object(json, "item"));
	}
}
