/*
 * Only the status is read, so a submission is judged by its status alone.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 执行动作（提交表单）的应答。
 */
public class SubmitResponse {
	public ActionResult status;

	public SubmitResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
	}
}
