/*
 * Parses one item of dynamic content: its text, an optional single image, a list of images and its
 * time.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条好友动态的内容：文字、一张图（没有时为null）、多张图和时间。
 */
public class DynamicContent implements Serializable {
	public String text;
	public String image;
	/**
	 * Never null; it stays empty when "images" is missing.
	 */
	public ArrayList<SourceItem> images = new ArrayList<SourceItem>();
	public String time;

	public DynamicContent(JSONObject json) {
		text = json.optString("text");
		// has() keeps an absent "image" as null, while an absent "text" becomes "".
		image = json.has("image") ? json.optString("image") : null;
		JSONArray array = json.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(new SourceItem(array.optJSONObject(i)));
		time = json.optString("time");
	}
}
