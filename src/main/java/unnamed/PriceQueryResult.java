/*
 * Parses a price query reply: the status, a charge part and an optional deduction part. Each part
 * has a count and an optional amount item.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 按数量和收货地区算出的运费（chargeInfo）和优惠（deductionInfo，可无）。
 */
public class PriceQueryResult {
	public ActionResult status;
	public Extra chargeInfo;
	public Extra deductionInfo;

	public PriceQueryResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		chargeInfo = new Extra(ItemDetailResponse.object(json, "chargeInfo"));
		// deductionInfo is null when absent, so callers must check it before reading its fields.
		deductionInfo = json.has("deductionInfo") ? new Extra(json.optJSONObject("deductionInfo")) : null;
	}

	public static class Extra {
		public int count;
		public Item item;

		Extra(JSONObject json) {
			count = json.optInt("count");
			// item is null when absent; count then still reads its value, or 0.
			item = json.has("item") ? new Item(json.optJSONObject("item")) : null;
		}
	}

	public static class Item {
		public String amount;

		Item(JSONObject json) {
			amount = json.optString("amount");
		}
	}
}
