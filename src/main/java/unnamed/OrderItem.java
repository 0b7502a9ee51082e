/*
 * Parses one order line. Missing strings become empty and missing ids become 0, and price is kept
 * as the server's string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 订单里的一件商品。
 */
public class OrderItem {
	public String imageUrl;
	public String price;
	public long itemId;
	public long orderId;

	public OrderItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		price = json.optString("price");
		itemId = json.optLong("itemId");
		orderId = json.optLong("orderId");
	}
}
