/*
 * Parses the popup block that ApiClient.loadAdvPopup returns. Missing numbers default to 0,
 * touchToClose to false, imageUrl to an empty string and actions to an empty list. AdvIconLoadTask
 * reads iconType to decide whether the image is clickable.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 启动时弹出的广告图：显示多久、底色、点哪里关、图片能否点开（iconType 0）、多久弹一次。
 */
public class AdvPopup {
	public long showDuration;
	public int backgroundColor;
	public boolean touchToClose;
	public int iconType;
	public ArrayList<ActionItem> actions;
	public String imageUrl;
	public long intervalMinutes;

	public AdvPopup(JSONObject json) {
		showDuration = json.optLong("showDuration");
		backgroundColor = json.optInt("backgroundColor");
		touchToClose = json.optBoolean("touchToClose");
		iconType = json.optInt("iconType");
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		imageUrl = json.optString("imageUrl");
		intervalMinutes = json.optLong("intervalMinutes");
	}
}
