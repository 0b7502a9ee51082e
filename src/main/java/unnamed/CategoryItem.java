/*
 * Parses a category with its children from JSON.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品分类和它的子分类。
 */
public class CategoryItem implements Serializable {
	public long id;
	public String title;
	/**
	 * Never null; it stays empty when the "children" array is missing.
	 */
	public ArrayList<CategoryChild> children = new ArrayList<CategoryChild>();

	public CategoryItem(JSONObject json) {
		id = json.optLong("id");
		title = json.optString("title");
		JSONArray array = json.optJSONArray("children");
		// Children keep the order of the JSON array.
		for (int i = 0; array != null && i < array.length(); i++)
			children.add(new CategoryChild(array.optJSONObject(i)));
	}
}
