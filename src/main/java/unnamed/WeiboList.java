/*
 * Fills items with WeiboEntry objects only. nextPage is null when its key is missing and is kept
 * as given whenever the key exists.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一页转发或评论（WeiboEntry；界面在末尾加LoadingItem），nextPage为null时没有下一页。
 */
public class WeiboList {
	public ArrayList items = new ArrayList();
	public String nextPage;

	public WeiboList(JSONObject json) {
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new WeiboEntry(array.optJSONObject(i)));
		nextPage = json.has("nextPage") ? json.optString("nextPage") : null;
	}
}
