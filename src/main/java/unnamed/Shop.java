/*
 * Holds a shop name and its entries, parsed from JSON in array order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户的店铺和入口。
 */
public class Shop implements Serializable {
	public String name;
	public ArrayList<ShopItem> items;

	public Shop(JSONObject json) {
		name = json.optString("name");
		// The list is created before the loop, so it is empty, never null, when "items" is absent.
		items = new ArrayList<ShopItem>();
		JSONArray itemsArray = json.optJSONArray("items");
		for (int i = 0; itemsArray != null && i < itemsArray.length(); i++)
			items.add(new ShopItem(itemsArray.optJSONObject(i)));
	}
}
