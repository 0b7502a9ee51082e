/*
 * Parses one shop entry. Missing strings get optString defaults and price is always constructed.
 * action stays null without an "action" key, and ShopItemClickListener then dispatches that null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个商品或条目：标题、图片、价格和它的动作。
 */
public class ShopItem implements Serializable {
	public String title;
	public ArrayList<String> imageUrls;
	public PriceInfo price;
	public ActionItem action;

	public ShopItem(JSONObject json) {
		title = json.optString("title");
		imageUrls = ItemDetailResponse.strings(json.optJSONArray("imageUrls"));
		price = new PriceInfo(ItemDetailResponse.object(json, "price"));
		action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
	}
}
