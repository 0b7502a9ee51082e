/*
 * Holds one filter image parsed from JSON; optString leaves each missing key as an empty string,
 * never null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 列表的筛选图片：点它按id或actionParam重新加载列表。
 */
public class ExtraItem implements Serializable {
	public String id;
	public String imageUrl;
	public String actionParam;

	public ExtraItem(JSONObject json) {
		id = json.optString("id");
		imageUrl = json.optString("imageUrl");
		actionParam = json.optString("actionParam");
	}
}
