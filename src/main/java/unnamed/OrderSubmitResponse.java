/*
 * Parses the order confirmation reply: the status, the product read through
 * ItemDetailResponse.object, an optional receiver and two amounts.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 确认订单：商品、数量、收货人和费用；随"WsOrderInfo"传给BaseActivity。
 */
public class OrderSubmitResponse implements Serializable {
	public ActionResult status;
	public OrderProduct product;
	public ReceiverAddressData receiver;
	public double extraCharge;
	public double deduction;

	public OrderSubmitResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		product = new OrderProduct(ItemDetailResponse.object(json, "product"));
		// Receiver is null when the key is absent, so users of it must check before reading it.
		receiver = json.has("receiver") ? new ReceiverAddressData(json.optJSONObject("receiver")) : null;
		extraCharge = json.optDouble("extraCharge", 0);
		// Absent amounts become 0.0.
		deduction = json.optDouble("deduction", 0);
	}

	/** 订单里的商品：单价、库存和数量。 */
	public static class OrderProduct implements Serializable {
		public long productId;
		public long specId;
		public String title;
		public PriceValue price;
		public int stock;
		public int quantity;

		OrderProduct(JSONObject json) {
			productId = json.optLong("productId");
			specId = json.optLong("specId");
			title = json.optString("title");
			price = new PriceValue(ItemDetailResponse.object(json, "price"));
			stock = json.optInt("stock");
			// Quantity defaults to 1 when absent, while stock defaults to 0.
			quantity = json.optInt("quantity", 1);
		}
	}
}
