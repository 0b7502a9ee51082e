/*
 * Parses one page reply into a status, the WeiboList nested under data.list, and pagination info.
 * data and pageInfo are always constructed, even for a failed status.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 转发或评论列表的一页。
 */
public class WeiboPageResult {
	public ActionResult status;
	public Data data;
	public Pagination pageInfo;

	public WeiboPageResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		data = new Data(ItemDetailResponse.object(json, "data"));
		pageInfo = new Pagination(ItemDetailResponse.object(json, "pageInfo"));
	}

	public static class Data {
		public WeiboList list;

		Data(JSONObject json) {
			list = new WeiboList(ItemDetailResponse.object(json, "list"));
		}
	}
}
