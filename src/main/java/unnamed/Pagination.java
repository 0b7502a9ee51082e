/*
 * Reads the current page, page count and record count from JSON; each is 0 when missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 分页：当前页和页数。
 */
public class Pagination implements Serializable {
	public int page;
	public int pageCount;
	public int recordCount;

	public Pagination(JSONObject json) {
		page = json.optInt("page");
		pageCount = json.optInt("pageCount");
		recordCount = json.optInt("recordCount");
	}
}
