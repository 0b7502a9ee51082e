/*
 * Holds one text piece of a post. parseList turns a JSON array into segments in order and returns
 * an empty list, never null, when the array is null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 微博正文的一段文字。
 */
public class TextSegment {
	public String text;

	public TextSegment(JSONObject json) {
		text = json.optString("text");
	}

	static ArrayList<TextSegment> parseList(JSONArray array) {
		ArrayList<TextSegment> segments = new ArrayList<TextSegment>();
		for (int i = 0; array != null && i < array.length(); i++)
			segments.add(new TextSegment(array.optJSONObject(i)));
		return segments;
	}
}
