/*
 * Parses a group of products in array order, plus an optional "more" action.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一组商品和"更多"动作。
 */
public class ProductGroup implements Serializable {
	public ArrayList<ShopItem> products;
	public ActionItem moreAction;

	public ProductGroup(JSONObject json) {
		products = new ArrayList<ShopItem>();
		JSONArray productsArray = json.optJSONArray("products");
		// A missing products array leaves the list empty rather than null.
		for (int i = 0; productsArray != null && i < productsArray.length(); i++)
			products.add(new ShopItem(productsArray.optJSONObject(i)));
		// moreAction is null when the key is absent.
		moreAction = json.has("moreAction") ? new ActionItem(json.optJSONObject("moreAction")) : null;
	}
}
