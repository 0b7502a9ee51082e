/*
 * Parses a catalog reply into a status and a list of options.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 目录（级联下拉框）的应答。
 */
public class CatalogResponse {
	public ActionResult status;
	public ArrayList<ChoiceTag> items;

	public CatalogResponse(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		// parseList turns a missing array into an empty list, so items is never null.
		items = ChoiceTag.parseList(json.optJSONArray("items"));
	}
}
