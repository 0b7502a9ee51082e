/*
 * Parses one page description from JSON into public fields. Missing strings become empty and
 * missing numbers 0, through org.json's opt methods. Modules keep their array order, so screens
 * show them in server order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个页面：背景、网页地址（网页模式）或模块单元及其样式；内容页的网页内容和动作。
 */
public class PageInfo implements Serializable {
	public ActionResult status;
	public String title = "";
	public int backgroundColor;
	public String backgroundImage = "";
	/** 非空时页面是这个网页。 */
	public String url = "";
	public ModuleStyle style;
	/** 每屏的单元数，0为不翻页。 */
	public int pageSize;
	public ArrayList<ModuleData> modules = new ArrayList<ModuleData>();
	/** 内容页的网页内容和动作。 */
	public PageData data;
	public ActionItem action;
	/** 网页模式首页：0时提示图标可点开action；iconUrl为提示图标。 */
	public int kind;
	public String iconUrl = "";

	public PageInfo(JSONObject json) {
		// A null argument becomes an empty object, so every lookup below still runs and yields its
		// default.
		if (json == null)
			json = new JSONObject();
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		backgroundColor = json.optInt("backgroundColor");
		backgroundImage = json.optString("backgroundImage");
		url = json.optString("url");
		style = new ModuleStyle(json.optJSONObject("style"));
		pageSize = json.optInt("pageSize");
		JSONArray array = json.optJSONArray("modules");
		// The null check sits in the loop condition, so an absent "modules" array leaves the list
		// empty rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
			modules.add(new ModuleData(array.optJSONObject(i)));
		data = new PageData(ItemDetailResponse.object(json, "data"));
		// action is null when the key is absent, so callers must check it before dispatching.
		action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
		kind = json.optInt("kind");
		iconUrl = json.optString("iconUrl");
	}
}
