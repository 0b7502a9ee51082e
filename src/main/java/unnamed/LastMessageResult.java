/*
 * Parses a conversation page: the status, the conversations in server order, and the paging block.
 * The paging block is parsed from an empty object when its key is missing or null. Unlike HomePage
 * and ListInfo, this class is not Serializable.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 会话列表的一页。
 */
public class LastMessageResult {
	public ActionResult status;
	public ArrayList<ConversationItem> conversations = new ArrayList<ConversationItem>();
	public Pagination paging;

	public LastMessageResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("conversations");
		for (int i = 0; array != null && i < array.length(); i++)
			conversations.add(new ConversationItem(array.optJSONObject(i)));
		paging = new Pagination(ItemDetailResponse.object(json, "paging"));
	}
}
