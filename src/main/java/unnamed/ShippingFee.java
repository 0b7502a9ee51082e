/*
 * Parses one fee: missing code and message get the optInt and optString defaults, and amount is
 * null unless its key exists.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 运费：code 1 时有金额，-1、0 只有说明。
 */
public class ShippingFee {
	public int code;
	public String message;
	public PriceValue amount;

	public ShippingFee(JSONObject json) {
		code = json.optInt("code");
		message = json.optString("message");
		amount = json.has("amount") ? new PriceValue(json.optJSONObject("amount")) : null;
	}
}
