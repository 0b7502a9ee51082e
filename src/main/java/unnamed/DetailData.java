/*
 * Parses a weibo detail reply. Status and page are always built, while each optional part is null
 * when its key is absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 微博详情：页面、微博、第一页转发和评论，登录后还有转发和评论的动作。
 */
public class DetailData {
	public ActionResult status;
	public PageInfo page;
	public WeiboEntry weibo;
	public WeiboList forwards;
	public WeiboList comments;
	public ActionItem forwardAction;
	public ActionItem commentAction;

	public DetailData(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		page = new PageInfo(json.optJSONObject("page"));
		// has() decides between null and a parsed object. A reply without "weibo" leaves this
		// null.
		weibo = json.has("weibo") ? new WeiboEntry(json.optJSONObject("weibo")) : null;
		forwards = json.has("forwards") ? new WeiboList(json.optJSONObject("forwards")) : null;
		comments = json.has("comments") ? new WeiboList(json.optJSONObject("comments")) : null;
		// A reply without these keys, which the class doc ties to not being logged in, leaves both
		// actions null.
		forwardAction = json.has("forwardAction") ? new ActionItem(json.optJSONObject("forwardAction")) : null;
		commentAction = json.has("commentAction") ? new ActionItem(json.optJSONObject("commentAction")) : null;
	}
}
