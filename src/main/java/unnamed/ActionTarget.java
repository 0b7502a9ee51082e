/*
 * Wraps the id of a personal action's target, which is an empty string when the key is missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 个人动作的对象。
 */
public class ActionTarget implements Serializable {
	public String id;

	public ActionTarget(JSONObject json) {
		id = json.optString("id");
	}
}
