// Part of the stand-in server: chat messages between users (conversation list with unread counts,
// one conversation's pages, sending), worked out on the server's in-memory data.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Messages {
	private final StandInServer server;
	private final JSONObject data;

	Messages(StandInServer server) {
		this.server = server;
		this.data = server.data;
	}

	/** The reply of a message endpoint, or null when the path is not one. */
	JSONObject answer(String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.startsWith("/weshop/user/WsMsg"))
			return null;
		if (user == null)
			return StandInServer.status(false, "Please log in first.");
		int uid = user.getInt("uid");
		int page = Integer.parseInt(q.getOrDefault("Page", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		JSONArray messages = data.getJSONArray("messages");
		if (path.equals("/weshop/user/WsMsgLast")) {
			// newest first: the last message of each other user, and how many of theirs are unread
			Map<Integer, JSONObject> rows = new LinkedHashMap<Integer, JSONObject>();
			for (int i = messages.length() - 1; i >= 0; i--) {
				JSONObject message = messages.getJSONObject(i);
				if (message.getInt("from") != uid && message.getInt("to") != uid)
					continue;
				int other = message.getInt("from") == uid ? message.getInt("to") : message.getInt("from");
				if (!rows.containsKey(other)) {
					String name = server.findUser("uid", String.valueOf(other)).getString("username");
					rows.put(other, new JSONObject().put("id", other).put("name", name).put("unreadCount", 0)
							.put("lastMessage", message.getString("content")).put("time", message.getString("time"))
							.put("avatarUrl", "/images/avatar.png").put("action", new JSONObject().put("actionId", 200006)
									.put("actionParam", "&toUID=" + other).put("title", name)));
				}
				if (message.getInt("to") == uid && !message.optBoolean("read"))
					rows.get(other).put("unreadCount", rows.get(other).getInt("unreadCount") + 1);
			}
			List<JSONObject> all = new ArrayList<JSONObject>(rows.values());
			return StandInServer.status(true, "").put("conversations", new JSONArray(page(all, page, size))).put("paging", paging(all, page, size));
		}
		JSONObject other = server.findUser("uid", q.getOrDefault("toUID", ""));
		if (other == null)
			return StandInServer.status(false, "No such user.");
		int to = other.getInt("uid");
		if (path.equals("/weshop/user/WsMsgAdd")) {
			if (q.getOrDefault("Msg", "").trim().equals(""))
				return StandInServer.status(false, "Write a message first.");
			JSONObject message = new JSONObject().put("id", messages.length() + 1).put("from", uid).put("to", to)
					.put("content", q.get("Msg")).put("attachmentId", 0)
					.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
			messages.put(message);
			return StandInServer.status(true, "").put("item", shown(message, uid));
		}
		if (!path.equals("/weshop/user/WsMsgList"))
			return StandInServer.status(false, "Unknown request: " + path);
		// newest first; reading the conversation marks the other user's messages read
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (int i = messages.length() - 1; i >= 0; i--) {
			JSONObject message = messages.getJSONObject(i);
			if (message.getInt("from") == uid && message.getInt("to") == to || message.getInt("from") == to && message.getInt("to") == uid) {
				all.add(message);
				if (message.getInt("to") == uid)
					message.put("read", true);
			}
		}
		JSONArray shown = new JSONArray(), attachments = new JSONArray();
		JSONArray known = data.getJSONArray("messageAttachments");
		for (JSONObject message : page(all, page, size)) {
			shown.put(shown(message, uid));
			for (int i = 0; i < known.length(); i++)
				if (known.getJSONObject(i).getLong("id") == message.getLong("attachmentId"))
					attachments.put(known.getJSONObject(i));
		}
		return StandInServer.status(true, "").put("messages", shown).put("attachments", attachments).put("paging", paging(all, page, size));
	}

	/** A stored message as the user sees it. */
	private JSONObject shown(JSONObject message, int uid) throws Exception {
		return new JSONObject().put("id", message.getInt("id")).put("isSelf", message.getInt("from") == uid)
				.put("userId", message.getInt("from")).put("avatarUrl", "/images/avatar.png").put("content", message.getString("content"))
				.put("time", message.getString("time")).put("attachmentId", message.getLong("attachmentId"));
	}

	private static List<JSONObject> page(List<JSONObject> all, int page, int size) {
		return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
	}

	private static JSONObject paging(List<JSONObject> all, int page, int size) throws Exception {
		return new JSONObject().put("page", page).put("pageCount", (all.size() + size - 1) / size).put("recordCount", all.size());
	}
}
