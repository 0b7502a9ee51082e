/*
 * Reads total and pageCount, each 0 when its key is missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 列表的分页：总条数和页数。
 */
public class ListPageInfo implements Serializable {
	public int total;
	public int pageCount;

	public ListPageInfo(JSONObject json) {
		total = json.optInt("total");
		pageCount = json.optInt("pageCount");
	}
}
