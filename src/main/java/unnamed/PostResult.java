/*
 * Parses the reply to a posted comment: its status and the new comment from the "comment" key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 发表评论的应答：新评论。
 */
public class PostResult {
	public ActionResult status;
	public CommentItem comment;

	public PostResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		comment = new CommentItem(ItemDetailResponse.object(json, "comment"));
	}
}
