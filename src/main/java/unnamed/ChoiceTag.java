/*
 * Parses a value and label pair, plus a helper that parses a JSON array of them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个选项。
 */
public class ChoiceTag implements Serializable {
	public String value;
	public String label;

	public ChoiceTag(JSONObject json) {
		value = json.optString("value");
		label = json.optString("label");
	}

	/**
	 * For example, an array of two objects gives two tags in the same order. A null array gives an
	 * empty list, never null.
	 */
	public static ArrayList<ChoiceTag> parseList(JSONArray array) {
		ArrayList<ChoiceTag> tags = new ArrayList<ChoiceTag>();
		for (int i = 0; array != null && i < array.length(); i++)
			tags.add(new ChoiceTag(array.optJSONObject(i)));
		return tags;
	}
}
