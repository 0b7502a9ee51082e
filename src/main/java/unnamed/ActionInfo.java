/*
 * Parses one personal-page action. target stays null when the key is absent, while title and data
 * fall back to empty strings, count to 0 and completed to false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 个人页的一键动作：对象、是否已做、次数和结果。
 */
public class ActionInfo implements Serializable {
	public String title;
	public ActionTarget target;
	public boolean completed;
	public int count;
	public String data;

	public ActionInfo(JSONObject json) {
		title = json.optString("title");
		target = json.has("target") ? new ActionTarget(json.optJSONObject("target")) : null;
		completed = json.optBoolean("completed");
		count = json.optInt("count");
		data = json.optString("data");
	}
}
