/*
 * Parses a page of orders into MyOrder objects in server order. A missing orders array leaves the
 * list empty, and pageCount defaults to 0 when absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 我的订单的一页。
 */
public class MyOrderResult {
	public ActionResult status;
	public ArrayList orders = new ArrayList();
	public int pageCount;

	public MyOrderResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("orders");
		for (int i = 0; array != null && i < array.length(); i++)
			orders.add(new MyOrder(array.optJSONObject(i)));
		pageCount = json.optInt("pageCount");
	}
}
