package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 条目的内容；没有时为null。
 */
public class ItemDetail implements Serializable {
	public String content;

	public ItemDetail(JSONObject json) {
		content = json.has("content") ? json.optString("content") : null;
	}
}
