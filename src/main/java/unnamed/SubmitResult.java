/*
 * Parses the order submission reply; tradeIds is kept as one string, and needPay is false when the
 * key is absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 提交购物车订单的应答：是否要付款和订单号。
 */
public class SubmitResult {
	public ActionResult status;
	public boolean needPay;
	public String tradeIds;

	public SubmitResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		needPay = json.optBoolean("needPay");
		tradeIds = json.optString("tradeIds");
	}
}
