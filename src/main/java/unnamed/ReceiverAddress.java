/*
 * Parses the user's address list and its status. hasData is true only when at least one address
 * was parsed.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户的收货地址表；随"ReceiverInfo"传给地址列表。
 */
public class ReceiverAddress implements Serializable {
	public ActionResult status;
	public boolean hasData;
	/**
	 * The list is raw but holds only ReceiverAddressData entries.
	 */
	public ArrayList addresses = new ArrayList();

	public ReceiverAddress(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("addresses");
		for (int i = 0; array != null && i < array.length(); i++)
			addresses.add(new ReceiverAddressData(array.optJSONObject(i)));
		// Computed after the loop, so an absent or empty array gives false.
		hasData = addresses.size() > 0;
	}
}
