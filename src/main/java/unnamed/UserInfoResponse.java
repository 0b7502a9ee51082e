/*
 * shopData is null when its key is absent, and ShopDataUpdater treats that as having no shop.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户信息的应答：店铺。
 */
public class UserInfoResponse {
	public ActionResult status;
	public ShopData shopData;

	public UserInfoResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		shopData = json.has("shopData") ? new ShopData(json.optJSONObject("shopData")) : null;
	}
}
