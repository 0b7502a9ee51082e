/*
 * Parses an automatic registration reply: status, a login string, a username and a password; a
 * missing string reads empty.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 自动注册的应答。
 */
public class RegisterResponse {
	public ActionResult status;
	public String loginStr;
	public String username;
	public String password;

	public RegisterResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		loginStr = json.optString("loginStr");
		username = json.optString("username");
		password = json.optString("password");
	}
}
