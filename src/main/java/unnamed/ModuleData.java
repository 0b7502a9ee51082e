/*
 * Parses a module unit's title and builds its action list with ActionItem.parseList.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个模块单元及其动作。
 */
public class ModuleData implements Serializable {
	public String title;
	public ArrayList<ActionItem> items;

	public ModuleData(JSONObject json) {
		title = json.optString("title");
		items = ActionItem.parseList(json.optJSONArray("items"));
	}
}
