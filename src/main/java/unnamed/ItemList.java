/*
 * Parses the items array into ShopItem objects in order; a missing or non-array value leaves an
 * empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一组条目。
 */
public class ItemList implements Serializable {
	public ArrayList<ShopItem> items;

	public ItemList(JSONObject json) {
		items = new ArrayList<ShopItem>();
		JSONArray itemsArray = json.optJSONArray("items");
		for (int i = 0; itemsArray != null && i < itemsArray.length(); i++)
			items.add(new ShopItem(itemsArray.optJSONObject(i)));
	}
}
