// Part of the stand-in server: posts with their forwards and comments, person pages, the friends'
// feed and shares, worked out on the server's in-memory data.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Social {
	/** Rows on one page of a post's forwards or comments. */
	static final int LIST_SIZE = 10;
	/** A post's forward form is FORWARD + its id, its comment form COMMENT + its id. */
	static final int FORWARD = 410000, COMMENT = 420000;
	private final StandInServer server;
	private final JSONObject data;

	Social(StandInServer server) {
		this.server = server;
		this.data = server.data;
	}

	/** The reply of one of these endpoints, or null for any other path. */
	JSONObject answer(String path, Map<String, String> q, JSONObject user) throws Exception {
		absorb();
		switch (path) {
		case "/content/DetailPage": {
			JSONObject post = post(q.getOrDefault("WeiboID", "0"));
			if (post != null)
				return page(StandInServer.status(true, ""), post);
			JSONObject person = server.findUser("uid", q.get("Uid"));
			if (person == null)
				return StandInServer.status(false, "No such page.");
			int uid = person.getInt("uid");
			return StandInServer.status(true, "").put("title", person.getString("username"))
					.put("data", new JSONObject().put("content", "<h1>" + person.getString("username") + "</h1><p>Posts: " + posts(uid, 0).size()
							+ ", friends: " + friends(uid).length() + "</p>"))
					.put("action", new JSONObject().put("actionId", 200009).put("actionParam", "&hpUid=" + uid).put("title", "Homepage"));
		}
		case "/content/WeiboDetail": {
			JSONObject post = post(q.getOrDefault("WeiboID", "0"));
			if (post == null)
				return StandInServer.status(false, "This post was deleted.");
			int id = post.getInt("id");
			JSONObject reply = StandInServer.status(true, "").put("page", page(new JSONObject(), post)).put("weibo", entry(post, true))
					.put("forwards", list(posts(0, id), 1)).put("comments", list(comments(id), 1));
			if (user != null)
				reply.put("forwardAction", form(FORWARD + id, "Forward", false, "Forwarded."))
						.put("commentAction", form(COMMENT + id, "Comment", true, "Comment posted."));
			return reply;
		}
		case "/content/WeiboList": {
			int id = Integer.parseInt(q.getOrDefault("ID", "0")), page = Integer.parseInt(q.getOrDefault("Page", "1"));
			List<JSONObject> rows = q.getOrDefault("List", "1").equals("1") ? posts(0, id) : comments(id);
			return StandInServer.status(true, "").put("data", new JSONObject().put("list", list(rows, page)))
					.put("pageInfo", new JSONObject().put("page", page).put("pageCount", Math.max(1, (rows.size() + LIST_SIZE - 1) / LIST_SIZE)));
		}
		case "/weshop/user/WsFriendDynamic":
			return feed(q, user);
		case "/content/share2aiidnew": {
			if (user == null)
				return StandInServer.status(false, "Please log in first.");
			JSONArray shares = data.getJSONArray("shares");
			int id = shares.length() + 1;
			String title = q.getOrDefault("title", ""), description = q.getOrDefault("description", ""), image = q.getOrDefault("imgurl", "");
			shares.put(new JSONObject().put("id", id).put("uid", user.getInt("uid")).put("type", Integer.parseInt(q.getOrDefault("sharetype", "0")))
					.put("title", title).put("description", description).put("image", image)
					.put("action", new JSONObject(q.getOrDefault("ActionItem", "{}"))).put("time", now()));
			JSONArray items = new JSONArray(data.getJSONObject("forms").getJSONObject("share").getJSONArray("items").toString());
			items.getJSONObject(0).put("value", title);
			items.getJSONObject(1).put("value", description);
			return StandInServer.status(true, "").put("items", items).put("formParams", "&FormID=share")
					.put("actions", new JSONArray().put(new JSONObject().put("title", "Share")
							.put("target", server.absolute("/content/Share.aspx?ID=" + id)).put("iconUrl", image.equals("") ? "" : server.absolute(image))));
		}
		default:
			return null;
		}
	}

	/** The posts of friends (and shares to friends), newest first, one page of them. */
	private JSONObject feed(Map<String, String> q, JSONObject user) throws Exception {
		JSONObject owner = q.getOrDefault("UserID", "").equals("") ? user : server.findUser("uid", q.get("UserID"));
		if (owner == null)
			return StandInServer.status(false, "Please log in first.");
		JSONArray friends = friends(owner.getInt("uid")), weibos = data.getJSONArray("weibos"), shares = data.getJSONArray("shares");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = weibos.length() - 1; i >= 0; i--) {
			JSONObject post = weibos.getJSONObject(i);
			JSONArray images = post.optJSONArray("images");
			int count = images == null ? 0 : images.length();
			JSONObject content = new JSONObject().put("text", post.getString("text")).put("time", post.getString("time"));
			for (int j = 0; j < count; j++)
				content.append("images", new JSONObject().put("imageUrl", images.getString(j)));
			if (count > 0)
				content.put("image", images.getString(0));
			if (has(friends, post.getInt("uid")))
				rows.add(new JSONObject().put("id", post.getInt("id")).put("type", count == 0 ? 1 : count == 1 ? 4 : 2)
						.put("user", user(post.getInt("uid"))).put("content", content));
		}
		for (int i = shares.length() - 1; i >= 0; i--) {
			JSONObject share = shares.getJSONObject(i);
			JSONObject content = new JSONObject().put("text", share.getString("title")).put("time", share.getString("time"));
			if (share.getInt("type") == 3 && has(friends, share.getInt("uid")))
				rows.add(new JSONObject().put("id", share.getInt("id")).put("type", 3).put("user", user(share.getInt("uid")))
						.put("content", share.getString("image").equals("") ? content : content.put("image", share.getString("image"))));
		}
		rows.sort((a, b) -> b.optJSONObject("content").optString("time").compareTo(a.optJSONObject("content").optString("time")));
		int page = Integer.parseInt(q.getOrDefault("Page", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++)
			shown.put(rows.get(i));
		JSONObject last = shown.length() == 0 ? null : shown.getJSONObject(shown.length() - 1);
		return StandInServer.status(true, "").put("items", shown)
				.put("cursor", new JSONObject().put("lastId", last == null ? 0 : last.getInt("id"))
						.put("lastTime", last == null ? 0 : TIME.parse(last.getJSONObject("content").getString("time")).getTime()))
				.put("pageInfo", new JSONObject().put("page", page).put("pageCount", Math.max(1, (rows.size() + size - 1) / size)));
	}

	/** The page of a post: its title and its text. */
	private JSONObject page(JSONObject into, JSONObject post) throws Exception {
		return into.put("title", user(post.getInt("uid")).getString("name") + "'s post").put("data", new JSONObject().put("content", post.getString("text")));
	}

	/** A post (or a comment, which has no counts) as the app shows it; the post's retweet inside it. */
	private JSONObject entry(JSONObject row, boolean withRetweet) throws Exception {
		JSONObject entry = new JSONObject().put("id", row.getInt("id")).put("user", user(row.getInt("uid"))).put("time", row.getString("time"));
		for (String line : row.getString("text").split("\n"))
			entry.append("segments", new JSONObject().put("text", line));
		if (row.has("weiboId"))
			return entry;
		JSONArray images = row.optJSONArray("images");
		if (images != null && images.length() > 0)
			entry.put("image", new JSONObject().put("url", images.getString(0)));
		JSONObject retweet = post(String.valueOf(row.optInt("retweetId")));
		if (withRetweet && retweet != null)
			entry.put("retweet", entry(retweet, false));
		return entry.put("forwardCount", posts(0, row.getInt("id")).size()).put("commentCount", comments(row.getInt("id")).size());
	}

	/** One page of forwards or comments; nextPage names the page after it, if any. */
	private JSONObject list(List<JSONObject> rows, int page) throws Exception {
		JSONObject list = new JSONObject().put("items", new JSONArray());
		for (int i = (page - 1) * LIST_SIZE; i < Math.min(rows.size(), page * LIST_SIZE); i++)
			list.append("items", entry(rows.get(i), false));
		return rows.size() > page * LIST_SIZE ? list.put("nextPage", String.valueOf(page + 1)) : list;
	}

	/**
	 * Makes the server form whose sends become the post's forwards or comments (see absorb), and
	 * answers the action that opens it.
	 */
	private JSONObject form(int id, String title, boolean required, String thanks) throws Exception {
		data.getJSONObject("forms").put(String.valueOf(id), new JSONObject().put("thanks", thanks)
				.put("items", new JSONArray().put(new JSONObject().put("type", 1).put("key", "Content").put("title", title).put("value", "")
						.put("required", required)))
				.put("actions", new JSONArray().put(new JSONObject().put("title", "Send"))));
		return new JSONObject().put("type", 1).put("actionId", id).put("title", title);
	}

	/** Turns the sent forward and comment forms into forwards and comments. */
	private void absorb() throws Exception {
		JSONArray submissions = data.getJSONArray("submissions"), weibos = data.getJSONArray("weibos"), comments = data.getJSONArray("weiboComments");
		for (int i = 0; i < submissions.length(); i++) {
			JSONObject sent = submissions.getJSONObject(i);
			int form = sent.optInt("form"), post = form % 10000;
			JSONObject author = server.findUser("username", sent.optString("user"));
			if (form - post != FORWARD && form - post != COMMENT || author == null)
				continue;
			JSONObject row = new JSONObject().put("uid", author.getInt("uid")).put("text", sent.getJSONObject("values").getString("Content"))
					.put("time", now());
			if (form - post == FORWARD)
				weibos.put(row.put("id", weibos.length() + 1).put("retweetId", post));
			else
				comments.put(row.put("id", comments.length() + 1).put("weiboId", post));
			submissions.remove(i--);
		}
	}

	private JSONObject post(String id) throws Exception {
		JSONArray weibos = data.getJSONArray("weibos");
		for (int i = 0; i < weibos.length(); i++)
			if (String.valueOf(weibos.getJSONObject(i).getInt("id")).equals(id))
				return weibos.getJSONObject(i);
		return null;
	}

	/** The posts of a user (uid not 0), or the forwards of a post (retweetId not 0), newest first. */
	private List<JSONObject> posts(int uid, int retweetId) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray weibos = data.getJSONArray("weibos");
		for (int i = weibos.length() - 1; i >= 0; i--)
			if (uid != 0 ? weibos.getJSONObject(i).getInt("uid") == uid : weibos.getJSONObject(i).optInt("retweetId") == retweetId)
				found.add(weibos.getJSONObject(i));
		return found;
	}

	/** The comments of a post, newest first. */
	private List<JSONObject> comments(int weiboId) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray comments = data.getJSONArray("weiboComments");
		for (int i = comments.length() - 1; i >= 0; i--)
			if (comments.getJSONObject(i).getInt("weiboId") == weiboId)
				found.add(comments.getJSONObject(i));
		return found;
	}

	JSONArray friends(int uid) throws Exception {
		JSONArray friends = data.getJSONObject("friends").optJSONArray(String.valueOf(uid));
		return friends == null ? new JSONArray() : friends;
	}

	private static boolean has(JSONArray array, int value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (array.getInt(i) == value)
				return true;
		return false;
	}

	private JSONObject user(int uid) throws Exception {
		return new JSONObject().put("uid", String.valueOf(uid)).put("name", server.findUser("uid", String.valueOf(uid)).getString("username"))
				.put("avatarUrl", "/images/avatar.png");
	}

	private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private static String now() {
		return TIME.format(new java.util.Date());
	}
}
