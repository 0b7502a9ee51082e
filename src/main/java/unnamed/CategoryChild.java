/*
 * Parses one sub-category from JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 子分类。
 */
public class CategoryChild implements Serializable {
	public long categoryId;
	public String title;

	public CategoryChild(JSONObject json) {
		// A missing key gives 0 here and "" for the title.
		categoryId = json.optLong("categoryId");
		title = json.optString("title");
	}
}
