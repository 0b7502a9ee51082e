/*
 * Keeps the coordinates as the server's strings; a missing key gives an empty string, not a
 * number.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 列表项在地图上的位置，十进制度数的文本。
 */
public class ItemLocation implements Serializable {
	public String latitude;
	public String longitude;

	public ItemLocation(JSONObject json) {
		latitude = json.optString("latitude");
		longitude = json.optString("longitude");
	}
}
