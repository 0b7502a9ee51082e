/*
 * Parses one user's id, name and avatar address; missing keys give optString defaults instead of
 * null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一个用户。
 */
public class UserInfo implements Serializable {
	public String uid;
	public String name;
	public String avatarUrl;

	public UserInfo(JSONObject json) {
		uid = json.optString("uid");
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
	}
}
