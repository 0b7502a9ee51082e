/*
 * Parses one page of comments into a status, the comment list and the paging info.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评论列表的一页；随"Comment"传给BaseActivity。
 */
public class CommentPage implements Serializable {
	public ActionResult status;
	public ArrayList<CommentItem> items;
	public Pagination pageInfo;

	public CommentPage(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// Never null, because parseList turns a missing array into an empty list.
		items = CommentItem.parseList(json.optJSONArray("items"));
		pageInfo = new Pagination(ItemDetailResponse.object(json, "pageInfo"));
	}
}
