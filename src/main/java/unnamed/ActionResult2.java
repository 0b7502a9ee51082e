package unnamed;

import org.json.JSONObject;

/**
 * 执行动作（提交表单）的应答。
 */
public class ActionResult2 {
	public ActionResult status;

	public ActionResult2(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
	}
}
