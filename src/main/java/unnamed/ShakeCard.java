/*
 * Parses a shake card from JSON; each string field reads empty when its key is missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 摇一摇摇到的名片：头像、作者、内容和图片（没有图片时为空串）。
 */
public class ShakeCard implements Serializable {
	public String avatarUrl;
	public String author;
	public String content;
	public String imageUrl;

	public ShakeCard(JSONObject json) {
		avatarUrl = json.optString("avatarUrl");
		author = json.optString("author");
		content = json.optString("content");
		imageUrl = json.optString("imageUrl");
	}
}
