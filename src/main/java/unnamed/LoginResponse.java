/*
 * Parses the phone-login reply. StatusInfo always becomes an ActionResult, while user stays null
 * when its key is absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 手机号登录的应答：用户。
 */
public class LoginResponse {
	public ActionResult status;
	public UserInfo user;

	public LoginResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		user = json.has("user") ? new UserInfo(json.optJSONObject("user")) : null;
	}
}
