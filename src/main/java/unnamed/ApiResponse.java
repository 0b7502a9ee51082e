/*
 * Wraps an add reply in its status and the new record's id.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 新增的应答：状态和新记录的编号。
 */
public class ApiResponse {
	public ActionResult status;
	public int id;

	public ApiResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// The id is 0 when the reply has no "id" key.
		id = json.optInt("id");
	}
}
