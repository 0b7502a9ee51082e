/*
 * Holds one server-defined action parsed from JSON, with every missing key falling back to 0,
 * false or an empty string. ActionDispatcher chooses how to open it from type, actionId and
 * showType. ApiClient builds request queries from zid, actionId, sourceId and actionParam.
 * toQueryValue sends only a subset of the fields back to the server as JSON.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务器定义的一个动作。
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	/**
	 * The string fields start empty, so an instance made with the no-argument constructor never
	 * hands null to URL building or JSON output.
	 */
	public String sourceId = "";
	/** "&k=v…"形式的参数。 */
	public String actionParam = "";
	public String extraParam = "";
	public String servicePath = "";
	public int cacheMode;
	public boolean keepHistory;
	/** 打开方式：20 模块页。 */
	public int type;
	public int mode;
	public String target = "";
	public int viewType;
	public int showType;
	public int uiControl;
	public int menuType;
	public String title = "";
	public String iconUrl = "";
	public int iconType;
	public boolean isDefault;
	public boolean selected;
	public boolean preferred;
	public boolean confirmed;
	public boolean newTask;

	/**
	 * Every field keeps its default: numbers 0, flags false, strings empty.
	 */
	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		extraParam = json.optString("extraParam");
		servicePath = json.optString("servicePath");
		cacheMode = json.optInt("cacheMode");
		keepHistory = json.optBoolean("keepHistory");
		type = json.optInt("type");
		mode = json.optInt("mode");
		target = json.optString("target");
		viewType = json.optInt("viewType");
		showType = json.optInt("showType");
		uiControl = json.optInt("uiControl");
		menuType = json.optInt("menuType");
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		iconType = json.optInt("iconType");
		isDefault = json.optBoolean("isDefault");
		selected = json.optBoolean("selected");
		preferred = json.optBoolean("preferred");
		confirmed = json.optBoolean("confirmed");
		newTask = json.optBoolean("newTask");
	}

	/** 解析动作数组，缺少时为空表。 */
	public static ArrayList<ActionItem> parseList(JSONArray array) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// The null check sits in the loop condition, so a missing array returns an empty list and
		// never null.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}

	/** 作为"ActionItem="参数发给服务器的动作（JSON）。 */
	public String toQueryValue() {
		try {
			// Only eight fields are sent, and cacheMode, mode, the flags and the icon fields are
			// left out. For example, zid 3 and actionId 7 with empty strings produce an object
			// holding "zid":3, "actionId":7 and empty sourceId, actionParam, target and title
			// values.
			return new JSONObject().put("zid", zid).put("actionId", actionId).put("sourceId", sourceId).put("actionParam", actionParam)
					.put("type", type).put("showType", showType).put("target", target).put("title", title).toString();
		} catch (JSONException e) {
			// Every key here is a non-null literal and every value is an int or a String, so this
			// branch is not expected to run; wrapping it spares callers a checked exception.
			throw new RuntimeException(e);
		}
	}
}
