/*
 * Parses one card of dynamic content.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 个人页的一张卡片：用户、商品组、条目组或一条内容；好友动态的一条（type：1 文字，2 多图，3 分享，4 单图）。
 */
public class DynamicItem implements Serializable {
	public UserInfo user;
	public ProductGroup productGroup;
	public ItemList listGroup;
	public ItemDetail detail;
	public int type;
	public DynamicContent content;

	public DynamicItem(JSONObject json) {
		// These three are null when their keys are absent, so callers must check them.
		user = json.has("user") ? new UserInfo(json.optJSONObject("user")) : null;
		productGroup = json.has("productGroup") ? new ProductGroup(json.optJSONObject("productGroup")) : null;
		listGroup = json.has("listGroup") ? new ItemList(json.optJSONObject("listGroup")) : null;
		// Always built, from an empty object when "detail" is missing, so it is never null.
		detail = new ItemDetail(json.has("detail") ? json.optJSONObject("detail") : new JSONObject());
		// A missing key gives 0, which matches none of the listed types.
		type = json.optInt("type");
		// Always built, even when the JSON has no "content" key.
		content = new DynamicContent(ItemDetailResponse.object(json, "content"));
	}
}
