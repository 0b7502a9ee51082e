/*
 * Parses a favorite or unfavorite reply into its status, a message text and the user's fan entry.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 收藏或取消收藏的应答：消息和这个用户的粉丝条目。
 */
public class FavoriteResponse {
	public ActionResult status;
	public Text content;
	public ItemDetailResponse.Fan entry;

	public FavoriteResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		content = new Text(ItemDetailResponse.object(json, "content"));
		// The fan entry uses the same parsing as item detail replies.
		entry = new ItemDetailResponse.Fan(ItemDetailResponse.object(json, "entry"));
	}

	public static class Text {
		public String text;

		Text(JSONObject json) {
			// A missing "text" key becomes an empty string.
			text = json.optString("text");
		}
	}
}
