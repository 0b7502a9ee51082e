/*
 * Parses one new-content alert, either from a push line or from a CheckNew reply. Missing keys
 * default to 0 or an empty string, and newLastId is read as a long.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一条新内容的提醒。
 */
public class AlarmInfo implements Serializable {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public AlarmInfo(JSONObject json) {
		scid = json.optInt("scid");
		softId = json.optInt("softId");
		newLastId = json.optLong("newLastId");
		newContent = json.optString("newContent");
		zhuiType = json.optInt("zhuiType");
		zhuiId = json.optInt("zhuiId");
	}
}
