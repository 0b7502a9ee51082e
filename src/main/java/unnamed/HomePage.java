/*
 * Builds one page from JSON: the status, the item cards and groups in server order, and the paging
 * and request blocks. The paging and request blocks are parsed from an empty object when their
 * keys are missing. A missing array leaves its list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人页或其列表的一页：卡片、分组、分页，以及页的请求地址和一键动作。
 */
public class HomePage implements Serializable {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public ArrayList groups = new ArrayList();
	public Pagination pageInfo;
	public RequestInfo requestInfo;
	public ActionInfo actionInfo;

	public HomePage(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new DynamicItem(array.optJSONObject(i)));
		array = json.optJSONArray("groups");
		for (int i = 0; array != null && i < array.length(); i++)
			groups.add(new ItemGroup(array.optJSONObject(i)));
		pageInfo = new Pagination(json.has("pageInfo") ? json.optJSONObject("pageInfo") : new JSONObject());
		requestInfo = new RequestInfo(json.has("requestInfo") ? json.optJSONObject("requestInfo") : new JSONObject());
		// A missing action block leaves actionInfo null, unlike pageInfo and requestInfo, so
		// callers must test it.
		actionInfo = json.has("actionInfo") ? new ActionInfo(json.optJSONObject("actionInfo")) : null;
	}
}
