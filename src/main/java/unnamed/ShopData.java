/*
 * Wraps an optional shop; shop is null when the "shop" key is missing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 用户的店铺信息。
 */
public class ShopData implements Serializable {
	public Shop shop;

	public ShopData(JSONObject json) {
		shop = json.has("shop") ? new Shop(json.optJSONObject("shop")) : null;
	}
}
