/*
 * Parses a login, register or rename reply. A missing StatusInfo gives an unsuccessful status, and
 * a missing loginStr gives an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 登录、注册和改名的应答：状态和登录串。
 */
public class AccountResponse {
	public ActionResult status;
	public String loginStr;

	public AccountResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		loginStr = json.optString("loginStr");
	}
}
