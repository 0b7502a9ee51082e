/*
 * Parses a server-defined form reply into its status, its field items, its actions and the
 * parameter string to send back on submit. Missing keys leave items empty and formParams as an
 * empty string.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务器定义的表单：字段、提交动作和随提交带回的参数；随"ApiFormShowList"传给BaseActivity。
 */
public class ApiFormResult implements Serializable {
	public ActionResult status;
	/**
	 * Created empty at declaration, so it is never null even when the reply has no "items" array.
	 */
	public ArrayList<MediaItem> items = new ArrayList<MediaItem>();
	public ArrayList<ActionItem> actions;
	/** 提交时带回服务器的参数，"&k=v…"。 */
	public String formParams;

	public ApiFormResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// With no "items" array, array is null and the loop condition stops before the first pass.
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new MediaItem(array.optJSONObject(i)));
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		formParams = json.optString("formParams");
	}
}
