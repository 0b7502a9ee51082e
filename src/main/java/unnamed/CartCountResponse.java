/*
 * Parses the cart count reply into a status and a count.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 购物车数量的应答。
 */
public class CartCountResponse {
	public ActionResult status;
	public int count;

	public CartCountResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// The count is 0 when the key is missing.
		count = json.optInt("count");
	}
}
