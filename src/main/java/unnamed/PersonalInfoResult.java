/*
 * Parses a status and an optional data string; data is null, not empty, when the key is absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一键动作的应答。
 */
public class PersonalInfoResult {
	public ActionResult status;
	public String data;

	public PersonalInfoResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		data = json.has("data") ? json.optString("data") : null;
	}
}
