/*
 * Parses one page of friend dynamics from JSON into a status, a cursor, a list of items and
 * pagination. All parts are filled in the constructor, so a page is complete once built.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 好友动态的一页：动态、最后一条的位置和分页。
 */
public class DynamicPage {
	public ActionResult status;
	public Cursor cursor;
	public ArrayList<DynamicItem> items = new ArrayList<DynamicItem>();
	public Pagination pageInfo;

	public DynamicPage(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		cursor = new Cursor(ItemDetailResponse.object(json, "cursor"));
		JSONArray array = json.optJSONArray("items");
		// The null check stops the loop at once when "items" is missing, leaving the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new DynamicItem(array.optJSONObject(i)));
		pageInfo = new Pagination(ItemDetailResponse.object(json, "pageInfo"));
	}

	public static class Cursor {
		public long lastId;
		public long lastTime;

		/**
		 * A missing "lastId" or "lastTime" becomes 0.
		 */
		Cursor(JSONObject json) {
			lastId = json.optLong("lastId");
			lastTime = json.optLong("lastTime");
		}
	}
}
