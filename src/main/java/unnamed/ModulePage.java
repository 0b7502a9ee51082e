/*
 * Parses the module page reply into an ActionResult from StatusInfo and a PageInfo from pageInfo.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * loadModulePage的应答，随"ModulePage"传给BaseActivity。
 */
public class ModulePage implements Serializable {
	public ActionResult status;
	public PageInfo pageInfo;

	public ModulePage(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
	}
}
