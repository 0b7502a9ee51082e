/*
 * Parses a currency symbol and an amount; a missing price reads "0".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 价格：货币符号和数额。
 */
public class PriceInfo implements Serializable {
	public String currency;
	public String price;

	public PriceInfo(JSONObject json) {
		currency = json.optString("currency");
		price = json.optString("price", "0");
	}

	public String getDisplayText() {
		// Joins the two with no separator, so "¥" and "9.9" give "¥9.9".
		return currency + price;
	}
}
