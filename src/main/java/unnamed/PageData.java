/*
 * Holds a page's web content, taken from the JSON "content" key, empty when absent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 网页内容。
 */
public class PageData implements Serializable {
	public String content;

	public PageData(JSONObject json) {
		content = json.optString("content");
	}
}
