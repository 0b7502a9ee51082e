/*
 * Parses the home page model from one JSON object: status, the page, the bottom bar actions, the
 * action groups and one notice.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 首页模型：页面、底栏动作、动作组和一条未看过的通知。
 */
public class PageModel {
	public ActionResult status;
	public PageInfo pageInfo;
	public ArrayList<ActionItem> actions;
	public ArrayList<ActionGroup> groups = new ArrayList<ActionGroup>();
	public String noticeId;
	public String noticeMessage;
	public String noticeUrl;
	public String noticeDate;

	/**
	 * json must not be null; unlike PageInfo, this constructor does not replace a null argument.
	 */
	public PageModel(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// A missing "pageInfo" gives null here, which PageInfo turns into an empty page.
		pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		JSONArray array = json.optJSONArray("groups");
		for (int i = 0; array != null && i < array.length(); i++)
			groups.add(new ActionGroup(array.optJSONObject(i)));
		// Each notice field is an empty string when its key is missing.
		noticeId = json.optString("noticeId");
		noticeMessage = json.optString("noticeMessage");
		noticeUrl = json.optString("noticeUrl");
		noticeDate = json.optString("noticeDate");
	}
}
