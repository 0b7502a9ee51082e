/*
 * Reads a request url from JSON; it is empty when absent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 个人页的请求地址（已带"?"）。
 */
public class RequestInfo implements Serializable {
	public String url;

	public RequestInfo(JSONObject json) {
		url = json.optString("url");
	}
}
