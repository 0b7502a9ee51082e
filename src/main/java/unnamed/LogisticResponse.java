/*
 * Parses the logistics tracking reply into a status and a Detail. Detail fills entries with
 * LogisticEntry objects in server order and builds tabs with ActionItem.parseList.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流跟踪：最新在前的记录和各包裹的标签；随"LogisticInfo"传给BaseActivity。
 */
public class LogisticResponse implements Serializable {
	public ActionResult status;
	public Detail detail;

	public LogisticResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		detail = new Detail(ItemDetailResponse.object(json, "detail"));
	}

	public static class Detail implements Serializable {
		public ArrayList entries = new ArrayList();
		public ArrayList<ActionItem> tabs;

		Detail(JSONObject json) {
			JSONArray array = json.optJSONArray("entries");
			// A missing entries array leaves the list empty instead of throwing, because the null
			// check is part of the loop condition.
			for (int i = 0; array != null && i < array.length(); i++)
				entries.add(new LogisticEntry(array.optJSONObject(i)));
			tabs = ActionItem.parseList(json.optJSONArray("tabs"));
		}
	}
}
