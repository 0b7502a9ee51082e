/*
 * Parses one list entry from JSON, including its actions, an optional template and its detail.
 * preferredAction chooses which action a tap runs.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表的一项：图片、标题、摘要（HTML）、动作，商品模板和详情（位置、摇一摇卡片）。
 */
public class GalleryItem implements Serializable {
	public String imageUrl;
	public String title;
	public String summary;
	public ArrayList<ActionItem> actions;
	/** 没有模板时为null。 */
	public ItemTemplate template;
	public ItemDetail detail;

	public GalleryItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		summary = json.optString("summary");
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		// Null only when the key is absent; a present but non-object value still builds a
		// template.
		template = json.has("template") ? new ItemTemplate(json.optJSONObject("template")) : null;
		detail = new ItemDetail(ItemDetailResponse.object(json, "detail"));
	}

	/** 首选的动作，没有时第一个动作；没有动作时为null。 */
	public ActionItem preferredAction() {
		// The first preferred action wins; for example with A and a preferred B, it returns B.
		for (ActionItem action : actions)
			if (action.preferred)
				return action;
		// No preferred action falls back to the first one.
		return actions.size() > 0 ? actions.get(0) : null;
	}
}
