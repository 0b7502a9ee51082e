/*
 * Parses one form field from JSON. The type decides which fields matter, such as max for number
 * ranges and catalogId with parentKey for dropdowns.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 表单的一个字段。
 */
public class MediaItem implements Serializable {
	/** 1 文字，2 多选框，3 数字范围，4 目录下拉框，5 图片（点开预览）。 */
	public int type;
	public String key;
	public String title;
	public String value;
	public String sourceId;
	/** 下拉框的目录；依赖上级下拉框时按上级的值从服务器取。 */
	public String catalogId;
	/** 所依赖的上级下拉框的key。 */
	public String parentKey;
	/** 数字范围的上限。 */
	public int max;
	/**
	 * The constructor replaces this initial list with the result of ChoiceTag.parseList.
	 */
	public ArrayList<ChoiceTag> options = new ArrayList<ChoiceTag>();

	public MediaItem(JSONObject json) {
		type = json.optInt("type");
		key = json.optString("key");
		title = json.optString("title");
		value = json.optString("value");
		sourceId = json.optString("sourceId");
		catalogId = json.optString("catalogId");
		parentKey = json.optString("parentKey");
		// A missing max becomes 0 through optInt.
		max = json.optInt("max");
		options = ChoiceTag.parseList(json.optJSONArray("options"));
	}
}
