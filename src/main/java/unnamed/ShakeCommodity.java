/*
 * Parses a shake commodity from JSON; value holds its price text, empty when missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 摇一摇摇到的商品：图片、名称和价格。
 */
public class ShakeCommodity implements Serializable {
	public String imageUrl;
	public String name;
	public String value;

	public ShakeCommodity(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		name = json.optString("name");
		value = json.optString("value");
	}
}
