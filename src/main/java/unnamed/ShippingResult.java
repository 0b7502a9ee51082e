/*
 * Builds the status and the per-shop fee list from one response object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 结算时每个店的运费。
 */
public class ShippingResult {
	public ActionResult status;
	public ArrayList items = new ArrayList();

	public ShippingResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		// A missing "items" array fails the loop test at once, so the list stays empty rather than
		// null.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ShippingItem(array.optJSONObject(i)));
	}
}
