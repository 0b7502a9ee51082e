/*
 * Parses the shop home reply into a status, a title and one CategoryItem per element of
 * "categories", kept in array order. The category list is created empty, so an absent array leaves
 * it empty rather than null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 店铺首页：店名和商品分类；随"ShopHomeIndex"传给BaseActivity。
 */
public class ShopHomeResult implements Serializable {
	public ActionResult status;
	public String title;
	public ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();

	public ShopHomeResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		JSONArray array = json.optJSONArray("categories");
		for (int i = 0; array != null && i < array.length(); i++)
			categories.add(new CategoryItem(array.optJSONObject(i)));
	}
}
