/*
 * Parses a region-list reply into its status, a hasChildren flag and CityItem entries built from
 * each element's id and name. A missing cities array leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个地区的下级地区；随"cityListInfo"传给地区选择页。
 */
public class AddressRequest implements Serializable {
	public ActionResult status;
	public boolean hasChildren;
	public ArrayList cities = new ArrayList();

	public AddressRequest(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		hasChildren = json.optBoolean("hasChildren");
		JSONArray array = json.optJSONArray("cities");
		for (int i = 0; array != null && i < array.length(); i++)
			cities.add(new CityItem(array.optJSONObject(i).optInt("id"), array.optJSONObject(i).optString("name")));
	}
}
