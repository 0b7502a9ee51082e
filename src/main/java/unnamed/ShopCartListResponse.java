/*
 * Parses the cart reply into shops, each holding its lines, plus the totals, the receiver and the
 * address action. Each nested class reads its own JSON object in its constructor, so one top-level
 * constructor call builds the whole tree. Every class in the tree is Serializable, so the tree
 * serializes as a whole.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车：按店分组的商品、金额和结算用的收货人；随"ShopCartListInfo"传给BaseActivity。
 */
public class ShopCartListResponse implements Serializable {
	public ActionResult status;
	public String cartId;
	public ArrayList<CartShop> shops = new ArrayList<CartShop>();
	public PriceValue goodsAmount;
	public boolean hasReceiver;
	public ReceiverAddressData receiver;
	public ActionItem addressAction;
	public String orderIdentity;

	public ShopCartListResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		cartId = json.optString("cartId");
		JSONArray array = json.optJSONArray("shops");
		for (int i = 0; array != null && i < array.length(); i++)
			shops.add(new CartShop(array.optJSONObject(i)));
		// goodsAmount and addressAction are always constructed, unlike receiver, so neither is
		// null after parsing.
		goodsAmount = new PriceValue(ItemDetailResponse.object(json, "goodsAmount"));
		hasReceiver = json.optBoolean("hasReceiver");
		// hasReceiver comes from its own flag, while receiver depends only on whether the key is
		// present, so code using one should not assume the other agrees.
		receiver = json.has("receiver") ? new ReceiverAddressData(json.optJSONObject("receiver")) : null;
		addressAction = new ActionItem(ItemDetailResponse.object(json, "addressAction"));
		orderIdentity = json.optString("orderIdentity");
	}

	/**
	 * One shop group in the cart; its lines keep the order of the JSON "lines" array, which is
	 * empty when the array is missing.
	 */
	public static class CartShop implements Serializable {
		public long shopId;
		public String shopName;
		public ArrayList<CartLine> lines = new ArrayList<CartLine>();

		CartShop(JSONObject json) {
			shopId = json.optLong("shopId");
			shopName = json.optString("shopName");
			JSONArray array = json.optJSONArray("lines");
			for (int i = 0; array != null && i < array.length(); i++)
				lines.add(new CartLine(array.optJSONObject(i)));
		}
	}

	/**
	 * One cart line: item and sku ids, display text, a unit price that is always constructed, and
	 * a quantity that defaults to 0.
	 */
	public static class CartLine implements Serializable {
		public long itemId;
		public long skuId;
		public String title;
		public String spec;
		public PriceValue price;
		public int num;

		CartLine(JSONObject json) {
			itemId = json.optLong("itemId");
			skuId = json.optLong("skuId");
			title = json.optString("title");
			spec = json.optString("spec");
			price = new PriceValue(ItemDetailResponse.object(json, "price"));
			num = json.optInt("num");
		}
	}
}
