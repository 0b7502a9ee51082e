/*
 * Parses one post or comment. user stays null without a "user" key, and segments is always a list.
 * retweet is parsed by this same constructor, so nested reposts recurse as deep as the JSON goes.
 * Missing counts default to 0.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一条微博（或一条评论）：作者、正文、图片或转发的原微博、时间和转发、评论数。
 */
public class WeiboEntry {
	public long id;
	public UserInfo user;
	public ArrayList<TextSegment> segments;
	/** 没有图片时为null。 */
	public RequestInfo image;
	/** 转发的原微博，没有时为null。 */
	public WeiboEntry retweet;
	public String time;
	public int commentCount;
	public int forwardCount;

	public WeiboEntry(JSONObject json) {
		id = json.optLong("id");
		user = json.has("user") ? new UserInfo(json.optJSONObject("user")) : null;
		segments = TextSegment.parseList(json.optJSONArray("segments"));
		image = json.has("image") ? new RequestInfo(json.optJSONObject("image")) : null;
		retweet = json.has("retweet") ? new WeiboEntry(json.optJSONObject("retweet")) : null;
		time = json.optString("time");
		commentCount = json.optInt("commentCount");
		forwardCount = json.optInt("forwardCount");
	}
}
