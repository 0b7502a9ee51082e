package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 分页：当前页和页数。
 */
public class Pagination implements Serializable {
	public int page;
	public int pageCount;

	public Pagination(JSONObject json) {
		page = json.optInt("page");
		pageCount = json.optInt("pageCount");
	}
}
