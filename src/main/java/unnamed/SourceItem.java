/*
 * Parses one entry's id and image address; the constructor's optString results overwrite both
 * field initializers.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 图片条中的一项。
 */
public class SourceItem implements Serializable {
	public String sourceId = "";
	public String imageUrl = "";

	public SourceItem(JSONObject json) {
		sourceId = json.optString("sourceId");
		imageUrl = json.optString("imageUrl");
	}
}
