/*
 * Pairs a shop id with a fee parsed from the "fee" member through ItemDetailResponse.object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一个店的运费。
 */
public class ShippingItem {
	public long shopId;
	public ShippingFee fee;

	public ShippingItem(JSONObject json) {
		shopId = json.optLong("shopId");
		fee = new ShippingFee(ItemDetailResponse.object(json, "fee"));
	}
}
