/*
 * Parses a currency symbol and an amount string; a missing value reads "0".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一个金额。
 */
public class PriceValue implements Serializable {
	public String currency;
	public String value;

	public PriceValue(JSONObject json) {
		currency = json.optString("currency");
		value = json.optString("value", "0");
	}

	/** 货币符号加两位小数，如"¥12.50"。 */
	public String format() {
		// Throws NumberFormatException when value isn't numeric; "12.5" becomes "12.50" after
		// rounding to two places.
		return currency + String.format("%.2f", Double.parseDouble(value));
	}
}
