/*
 * Wraps one optional item list; a group without the key has a null itemList, so callers must check
 * it.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 通用列表的一组。
 */
public class ItemGroup implements Serializable {
	public ItemList itemList;

	public ItemGroup(JSONObject json) {
		itemList = json.has("itemList") ? new ItemList(json.optJSONObject("itemList")) : null;
	}
}
