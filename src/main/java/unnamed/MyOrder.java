/*
 * Parses one order. The total is read through ItemDetailResponse.object into a PriceValue, the
 * line items become OrderItem objects, and actions come from ActionItem.parseList.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一个订单：标题、状态、合计、商品和可做的动作。
 */
public class MyOrder {
	public long id;
	public String title;
	public String subtitle;
	public PriceValue totalAmount;
	public ArrayList orderItems = new ArrayList();
	public ArrayList actions;
	public long toUserId;

	public MyOrder(JSONObject json) {
		id = json.optLong("id");
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		totalAmount = new PriceValue(ItemDetailResponse.object(json, "totalAmount"));
		JSONArray array = json.optJSONArray("orderItems");
		// A missing orderItems array leaves the list empty. The raw lists hold OrderItem and
		// ActionItem values, so readers must cast them.
		for (int i = 0; array != null && i < array.length(); i++)
			orderItems.add(new OrderItem(array.optJSONObject(i)));
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		toUserId = json.optLong("toUserId");
	}
}
