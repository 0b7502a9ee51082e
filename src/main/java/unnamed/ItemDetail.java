/*
 * Parses the detail of one list item. content stays null when its key is absent. A missing
 * location, commodity, card or banner block is parsed from an empty object, so those fields are
 * still built.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 条目的内容；没有时为null。列表项的详情：位置和电话，摇一摇的商品、名片或横幅。
 */
public class ItemDetail implements Serializable {
	public String content;
	public ItemLocation location;
	public String phone;
	public ShakeCommodity commodity;
	public ShakeCard card;
	public ShakeBanner banner;

	public ItemDetail(JSONObject json) {
		content = json.has("content") ? json.optString("content") : null;
		location = new ItemLocation(ItemDetailResponse.object(json, "location"));
		phone = json.optString("phone");
		commodity = new ShakeCommodity(ItemDetailResponse.object(json, "commodity"));
		card = new ShakeCard(ItemDetailResponse.object(json, "card"));
		banner = new ShakeBanner(ItemDetailResponse.object(json, "banner"));
	}
}
