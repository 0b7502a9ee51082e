/*
 * Parses a reply that carries only its StatusInfo object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 只带状态的应答。
 */
public class PasswordResponse {
	public ActionResult status;

	public PasswordResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
	}
}
