/*
 * Parses a reply's StatusInfo block into success, message, follow-up actions and noRetry. A null
 * block keeps the defaults: unsuccessful, empty message and no actions.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 应答的状态块（"StatusInfo"）。
 */
public class ActionResult implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean noRetry;

	public ActionResult() {
	}

	public ActionResult(JSONObject statusInfo) {
		// The early return leaves the field initialisers in place, so a reply without StatusInfo
		// reads as a failure instead of throwing.
		if (statusInfo == null)
			return;
		success = statusInfo.optBoolean("success");
		message = statusInfo.optString("message");
		actions = ActionItem.parseList(statusInfo.optJSONArray("actions"));
		noRetry = statusInfo.optBoolean("noRetry");
	}
}
