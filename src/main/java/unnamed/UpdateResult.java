/*
 * Parses the update reply. version, updateInfo and downloadUrl are read as plain strings whatever
 * the status says.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 检查更新的应答：成功表示有新版本。
 */
public class UpdateResult {
	public ActionResult status;
	public String version;
	public String updateInfo;
	public String downloadUrl;

	public UpdateResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		version = json.optString("version");
		updateInfo = json.optString("updateInfo");
		downloadUrl = json.optString("downloadUrl");
	}
}
