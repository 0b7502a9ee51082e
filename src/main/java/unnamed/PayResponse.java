/*
 * Parses a pay reply: the status, the order string for the payment tool, and the key used to check
 * its result.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 付款请求：交给支付工具的订单串和验证结果用的密钥。
 */
public class PayResponse {
	public ActionResult status;
	public String orderInfo;
	public String signKey;

	public PayResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		orderInfo = json.optString("orderInfo");
		signKey = json.optString("signKey");
	}
}
