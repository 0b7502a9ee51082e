// Part of the stand-in server: the lists of list actions (/action/List), worked out on the
// server's data: products filtered by category and shop and paged, the shops on the map, and
// one product per shake.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class Lists {
	private final JSONObject data;
	/** Shakes so far: each shake finds the next product. */
	private int shakes;

	Lists(StandInServer server) {
		this.data = server.data;
	}

	JSONObject answer(Map<String, String> q, JSONObject user) throws Exception {
		String id = q.getOrDefault("ActionID", "");
		JSONObject list = data.getJSONObject("lists").optJSONObject(id);
		if (list == null)
			return StandInServer.status(false, "No such list.");
		if (!list.optBoolean("enabled", true))
			return StandInServer.status(false, list.getString("closedMessage"));
		JSONArray items = new JSONArray();
		String source = list.getString("source");
		if (source.equals("shake")) {
			JSONArray products = data.getJSONArray("products");
			items.put(shakeItem(products.getJSONObject(shakes++ % products.length()), user));
		} else if (source.equals("shops")) {
			JSONObject shops = data.getJSONObject("shops");
			for (String key : new java.util.TreeSet<String>(shops.keySet()))
				if (shops.getJSONObject(key).has("location"))
					items.put(shopItem(key, shops.getJSONObject(key)));
		} else {
			JSONArray products = data.getJSONArray("products");
			String category = q.getOrDefault("CategoryID", ""), shop = q.getOrDefault("SelectedID", "");
			for (int i = 0; i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				if ((category.equals("") || product.getString("category").equals(category)) && (shop.equals("") || product.getString("seller").equals(shop)))
					items.put(productItem(product, list.optInt("template")));
			}
		}
		int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1"))), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		JSONArray shown = StandInServer.page(items, page, size);
		String notice = items.length() == 0 ? "Nothing here yet." : "";
		JSONObject reply = StandInServer.status(true, notice).put("title", list.getString("title")).put("notice", notice)
				.put("galleryItems", shown)
				.put("pageInfo", new JSONObject().put("total", items.length()).put("pageCount", Math.max(1, (items.length() + size - 1) / size)));
		if (list.has("categories"))
			reply.put("categories", categories(list.getJSONArray("categories"), id, q.getOrDefault("CategoryID", "")));
		if (list.optBoolean("shops"))
			reply.put("extraItems", shopPhotos());
		return reply;
	}

	/** The list's categories as list actions; the one of the request is selected. */
	private JSONArray categories(JSONArray categories, String listId, String categoryId) throws Exception {
		JSONArray actions = new JSONArray();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = new JSONObject(categories.getJSONObject(i).toString());
			if (!category.has("actionId"))
				category.put("actionId", Integer.parseInt(listId)).put("actionParam", category.has("categoryId") ? "&CategoryID=" + category.get("categoryId") : "")
						.put("selected", category.optString("categoryId").equals(categoryId));
			actions.put(category.put("type", 2));
		}
		return actions;
	}

	private JSONArray shopPhotos() throws Exception {
		JSONArray photos = new JSONArray();
		JSONObject shops = data.getJSONObject("shops");
		for (String key : new java.util.TreeSet<String>(shops.keySet()))
			photos.put(new JSONObject().put("id", key).put("imageUrl", shops.getJSONObject(key).getString("logo")).put("actionParam", "&SelectedID=" + key));
		return photos;
	}

	private static JSONObject detailAction(JSONObject product) throws Exception {
		return new JSONObject().put("actionId", 200001).put("sourceId", String.valueOf(product.getInt("id"))).put("title", product.getString("title"));
	}

	/** A product as a list item; template 1 shows it as a product card. */
	private static JSONObject productItem(JSONObject product, int template) throws Exception {
		JSONObject item = new JSONObject().put("imageUrl", product.getString("imageUrl")).put("title", product.getString("title"))
				.put("summary", product.getString("currency") + product.getString("price")).put("actions", new JSONArray().put(detailAction(product)));
		if (template != 0)
			item.put("template", new JSONObject().put("type", template).put("product", new JSONObject().put("imageUrl", product.getString("imageUrl"))
					.put("name", product.getString("title")).put("price", product.getString("price")).put("originalPrice", product.optString("originalPrice"))));
		return item;
	}

	private static JSONObject shopItem(String id, JSONObject shop) throws Exception {
		return new JSONObject().put("imageUrl", shop.getString("logo")).put("title", shop.getString("name")).put("summary", shop.getString("address"))
				.put("actions", new JSONArray().put(new JSONObject().put("actionId", 200010).put("actionParam", "&shopId=" + id).put("title", shop.getString("name"))))
				.put("detail", new JSONObject().put("location", shop.getJSONObject("location")).put("phone", shop.getString("phone")));
	}

	/** A product as a shake result, with its commodity, card and banner forms. */
	private JSONObject shakeItem(JSONObject product, JSONObject user) throws Exception {
		String shop = data.getJSONObject("shops").getJSONObject(product.getString("seller")).getString("name");
		boolean favorite = false;
		JSONArray favorites = data.getJSONArray("favorites");
		for (int i = 0; user != null && i < favorites.length(); i++)
			favorite |= favorites.getJSONObject(i).getInt("uid") == user.getInt("uid") && favorites.getJSONObject(i).getInt("itemId") == product.getInt("id");
		String price = product.getString("currency") + product.getString("price");
		return new JSONObject().put("imageUrl", product.getString("imageUrl")).put("title", product.getString("title")).put("summary", price)
				.put("actions", new JSONArray().put(detailAction(product)))
				.put("detail", new JSONObject()
						.put("commodity", new JSONObject().put("imageUrl", product.getString("imageUrl")).put("name", product.getString("title")).put("value", product.getString("price")))
						.put("card", new JSONObject().put("avatarUrl", "/images/avatar.png").put("author", shop).put("content", product.getString("title"))
								.put("imageUrl", product.getJSONArray("pictures").optString(0)))
						.put("banner", new JSONObject().put("imageUrl", product.getString("imageUrl")).put("title", product.getString("title"))
								.put("checked", favorite).put("subtitle", price).put("description", shop)));
	}
}
