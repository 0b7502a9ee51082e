/*
 * Holds one logistics record read from JSON. A missing time or content becomes an empty string
 * through optString, and dayLabel starts empty until the interface sets it.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一条物流记录："yyyy-MM-dd HH:mm:ss"时间和内容；dayLabel由界面填。
 */
public class LogisticEntry implements Serializable {
	public String time;
	public String content;
	public String dayLabel = "";

	public LogisticEntry(JSONObject json) {
		time = json.optString("time");
		content = json.optString("content");
	}
}
