/*
 * Parses one gallery row from JSON into image, title, summary and actions.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表的一行：图片、标题、摘要和它的动作。
 */
public class GalleryRow implements Serializable {
	public String imageUrl;
	public String title;
	public String summary;
	public ArrayList<ActionItem> actions;

	public GalleryRow(JSONObject json) {
		// optString returns an empty string for a missing key, so the adapter can pass these to
		// Html.fromHtml.
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		summary = json.optString("summary");
		actions = ActionItem.parseList(json.optJSONArray("actions"));
	}
}
