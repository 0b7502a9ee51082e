/*
 * Parses one page of shop search results: the status, the items in array order and the paging
 * info.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 店内商品搜索的一页。
 */
public class SearchResult {
	public ActionResult status;
	public ArrayList<ShopItem> items = new ArrayList<ShopItem>();
	public Pagination pageInfo;

	public SearchResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		// A missing items array leaves the list empty rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShopItem(array.optJSONObject(i)));
		pageInfo = new Pagination(ItemDetailResponse.object(json, "pageInfo"));
	}
}
