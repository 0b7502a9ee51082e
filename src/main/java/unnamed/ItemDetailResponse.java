/*
 * Parses a product detail response into nested serializable blocks: the product with its specs,
 * SKUs and fans, the shop block with comments, the seller, and the links. The object helper
 * returns an empty JSONObject for a missing or null key, so each nested block is built with
 * default values even when the server omits it. strings turns an array into a list of its values,
 * and gives an empty list for a missing array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情：商品、规格、粉丝、最新评论、卖家、链接和"立即购买"动作；随"WeShopItemInfo"传给BaseActivity。
 */
public class ItemDetailResponse implements Serializable {
	public ActionResult status;
	public ActionItem action;
	public Product item;
	public ShopBlock shop;
	public Seller user;
	public ArrayList<Link> links = new ArrayList<Link>();

	public ItemDetailResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		action = new ActionItem(object(json, "action"));
		item = new Product(object(json, "item"));
		shop = new ShopBlock(object(json, "shop"));
		user = new Seller(object(json, "user"));
		JSONArray array = json.optJSONArray("links");
		for (int i = 0; array != null && i < array.length(); i++)
			links.add(new Link(array.optJSONObject(i)));
	}

	static JSONObject object(JSONObject json, String key) {
		// For example, {"shop":null} gives an empty object rather than null, and the ShopBlock
		// constructor then finds no keys.
		return json.has(key) && !json.isNull(key) ? json.optJSONObject(key) : new JSONObject();
	}

	static ArrayList<String> strings(JSONArray array) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}

	/** 商品：图片、价格、两级规格和规格组合（second × firstSpecs.size() + first，没有的组合为null）、收藏和粉丝。 */
	public static class Product implements Serializable {
		public long id;
		public String gid;
		public String title;
		public boolean favorited;
		public int favoriteCount;
		public ArrayList<String> pictures;
		public PriceInfo priceInfo;
		public ArrayList<String> firstSpecs;
		public ArrayList<String> secondSpecs;
		public Sku[] skus;
		public ArrayList<Fan> items = new ArrayList<Fan>();
		public int total;

		Product(JSONObject json) {
			id = json.optLong("id");
			gid = json.optString("gid");
			title = json.optString("title");
			favorited = json.optBoolean("favorited");
			favoriteCount = json.optInt("favoriteCount");
			pictures = strings(json.optJSONArray("pictures"));
			priceInfo = new PriceInfo(object(json, "priceInfo"));
			firstSpecs = strings(json.optJSONArray("firstSpecs"));
			secondSpecs = strings(json.optJSONArray("secondSpecs"));
			JSONArray array = json.optJSONArray("skus");
			// The array keeps its JSON length and order because the index encodes the spec
			// combination. With 3 first specs, second spec 1 and first spec 2 sit at 1 × 3 + 2 =
			// 5. A JSON null there marks a combination that does not exist.
			skus = new Sku[array == null ? 0 : array.length()];
			for (int i = 0; i < skus.length; i++)
				skus[i] = array.isNull(i) ? null : new Sku(array.optJSONObject(i));
			array = json.optJSONArray("items");
			for (int i = 0; array != null && i < array.length(); i++)
				items.add(new Fan(array.optJSONObject(i)));
			total = json.optInt("total");
		}
	}

	public static class Sku implements Serializable {
		public long id;
		public int stock;
		public String price;

		Sku(JSONObject json) {
			id = json.optLong("id");
			stock = json.optInt("stock");
			// A missing price defaults to the text "0" rather than an empty string.
			price = json.optString("price", "0");
		}
	}

	/** 收藏了这个商品的人。 */
	public static class Fan implements Serializable {
		public long id;
		public String name;
		public String avatar;

		public Fan(JSONObject json) {
			id = json.optLong("id");
			name = json.optString("name");
			avatar = json.optString("avatar");
		}
	}

	/** 最新的评论（至多3条）和店铺动作。 */
	public static class ShopBlock implements Serializable {
		public ArrayList<CommentItem> list;
		public ActionItem action;

		ShopBlock(JSONObject json) {
			// CommentItem.parseList receives null when the key is missing.
			list = CommentItem.parseList(json.optJSONArray("list"));
			action = new ActionItem(object(json, "action"));
		}
	}

	public static class Seller implements Serializable {
		public long uid;
		public long friendUid;
		public long shopId;
		public ActionItem contactAction;

		Seller(JSONObject json) {
			uid = json.optLong("uid");
			friendUid = json.optLong("friendUid");
			shopId = json.optLong("shopId");
			contactAction = new ActionItem(object(json, "contactAction"));
		}
	}

	public static class Link implements Serializable {
		public String title;
		public ActionItem action;

		Link(JSONObject json) {
			title = json.optString("title");
			action = new ActionItem(object(json, "action"));
		}
	}
}
