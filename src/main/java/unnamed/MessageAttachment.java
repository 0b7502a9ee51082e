/*
 * Parses an attached product. A missing id becomes 0, and detail is read through
 * ItemDetailResponse.object into a PriceInfo.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 消息所附的商品：图片、名称和价格。
 */
public class MessageAttachment {
	public long id;
	public String imageUrl;
	public String title;
	public PriceInfo detail;

	public MessageAttachment(JSONObject json) {
		id = json.optLong("id");
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		detail = new PriceInfo(ItemDetailResponse.object(json, "detail"));
	}
}
