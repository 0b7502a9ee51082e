/*
 * A numbered group of actions parsed from JSON. A missing actions array gives an empty list, and
 * ApiClient.parseUrl dispatches the group's first action.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一组动作，网页用"actiongroup:<id>"引用。
 */
public class ActionGroup implements Serializable {
	public int id;
	public ArrayList<ActionItem> actions;

	public ActionGroup(JSONObject json) {
		id = json.optInt("id");
		actions = ActionItem.parseList(json.optJSONArray("actions"));
	}
}
