/*
 * Parses a shake banner from JSON. A missing string reads empty and a missing checked flag reads
 * false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 摇一摇摇到的横幅：图片、标题、标记、副标题和说明。
 */
public class ShakeBanner implements Serializable {
	public String imageUrl;
	public String title;
	public boolean checked;
	public String subtitle;
	public String description;

	public ShakeBanner(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		checked = json.optBoolean("checked");
		subtitle = json.optString("subtitle");
		description = json.optString("description");
	}
}
