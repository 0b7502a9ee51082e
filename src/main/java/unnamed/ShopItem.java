package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一个商品或条目：标题、图片、价格和它的动作。
 */
public class ShopItem implements Serializable {
	public String title;
	public String imageUrl;
	public String price;
	public ActionItem action;

	public ShopItem(JSONObject json) {
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		price = json.optString("price");
		action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
	}
}
