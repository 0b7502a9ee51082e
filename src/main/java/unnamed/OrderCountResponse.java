/*
 * Parses the status and the order counts for each state. Any count absent from the JSON defaults
 * to 0 through optInt.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 各状态订单数。
 */
public class OrderCountResponse {
	public ActionResult status;
	public int waitPayCount;
	public int waitSendCount;
	public int waitReceiveCount;
	public int waitCommentCount;
	public int refundCount;

	public OrderCountResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		waitPayCount = json.optInt("waitPayCount");
		waitSendCount = json.optInt("waitSendCount");
		waitReceiveCount = json.optInt("waitReceiveCount");
		waitCommentCount = json.optInt("waitCommentCount");
		refundCount = json.optInt("refundCount");
	}
}
