// Stand-in for the app's own server: a small in-memory HTTP server that does the work of each
// endpoint the app calls, seeded from stubs/server/data.json, with placeholder images from stubs/server/images.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
	/** Folder of the data file and the images. */
	static final File HOME = new File("stubs/server");

	private final HttpServer http;
	/** The whole state: users, pages, groups, notices, carts, counters. */
	public final JSONObject data;
	private int nextUser = 1;
	private final java.util.Random random = new java.util.Random();
	/** Where new content is pushed to bound devices, if a push server runs. */
	public PushServer push;
	private final Checkout checkout;
	private final Messages messages;
	private final Social social;
	private final Media media;
	private final Lists lists;

	public StandInServer(int port) throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(new File(HOME, "data.json").toPath()), "UTF-8"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		checkout = new Checkout(this);
		messages = new Messages(this);
		social = new Social(this);
		media = new Media(this);
		lists = new Lists(this);
	}

	public static void main(String[] args) throws Exception {
		new StandInServer(Integer.parseInt(args[0])).start();
		System.out.println("Stand-in server on 127.0.0.1:" + args[0]);
	}

	public StandInServer start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/images/")) {
				File image = new File(HOME, path.substring(1));
				if (!image.isFile() || image.getName().contains("..")) {
					send(exchange, 404, "text/plain", "no such image".getBytes("UTF-8"));
					return;
				}
				send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
				return;
			}
			String[] texts = { "/web/", "webPages", "text/html; charset=utf-8", "/files/", "files", "text/plain; charset=utf-8" };
			for (int i = 0; i < texts.length; i += 3)
				if (path.startsWith(texts[i])) {
					String text = data.getJSONObject(texts[i + 1]).optString(path.substring(texts[i].length()), null);
					send(exchange, text == null ? 404 : 200, texts[i + 2], (text == null ? "no such page" : text).getBytes("UTF-8"));
					return;
				}
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			if (exchange.getRequestMethod().equals("POST"))
				q.putAll(query(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
			if (media.serve(exchange, path, q))
				return;
			JSONObject reply = answer(path.replaceFirst("\\.aspx$", ""), q, user(q.get("LoginStr")));
			send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	/** The reply of one endpoint; user is the caller's account, or null. */
	synchronized JSONObject answer(String path, Map<String, String> q, JSONObject user) throws Exception {
		switch (path) {
		case "/passport/UserRegAuto": {
			String name = "user" + (nextUser++) + q.getOrDefault("DevName", "");
			while (findUser("username", name) != null)
				name = "user" + (nextUser++) + q.getOrDefault("DevName", "");
			JSONObject created = new JSONObject().put("uid", data.getJSONArray("users").length() + 1).put("username", name)
					.put("password", UUID.randomUUID().toString().substring(0, 8))
					.put("loginStr", UUID.randomUUID().toString());
			data.getJSONArray("users").put(created);
			return status(true, "Registered").put("loginStr", created.getString("loginStr"))
					.put("username", name).put("password", created.getString("password"));
		}
		case "/passport/UserLogin": {
			JSONObject found = findUser("username", q.get("u"));
			if (found == null || !found.getString("password").equals(q.get("p")))
				return status(false, "Wrong user name or password.");
			return status(true, "Welcome back.").put("loginStr", newSession(found));
		}
		case "/passport/UserReg": {
			String name = q.getOrDefault("UserName", "");
			if (name.equals("") || q.getOrDefault("PassWord", "").equals(""))
				return status(false, "Enter a user name and a password.");
			if (findUser("username", name) != null)
				return status(false, "The user name " + name + " is already taken.");
			JSONObject created = new JSONObject().put("uid", data.getJSONArray("users").length() + 1).put("username", name)
					.put("password", q.get("PassWord")).put("phone", q.getOrDefault("UserPhone", ""))
					.put("email", q.getOrDefault("UserEmail", ""));
			data.getJSONArray("users").put(created);
			return status(true, "Registered.").put("loginStr", newSession(created));
		}
		case "/passport/UserPswEdit": {
			if (user == null)
				return status(false, "Please log in first.");
			if (!user.getString("password").equals(q.get("OldPassWord")))
				return status(false, "The old password is wrong.");
			if (q.getOrDefault("NewPassWord", "").equals(""))
				return status(false, "Enter a new password.");
			user.put("password", q.get("NewPassWord"));
			return status(true, "The password is changed.");
		}
		case "/passport/UserNameEdit": {
			String name = q.getOrDefault("NewUserName", "");
			if (user == null)
				return status(false, "Please log in first.");
			if (!user.getString("password").equals(q.get("PassWord")))
				return status(false, "The password is wrong.");
			if (name.equals("") || findUser("username", name) != null)
				return status(false, "The user name " + name + " is not free.");
			user.put("username", name);
			return status(true, "The user name is changed.").put("loginStr", newSession(user));
		}
		case "/weshop/login/WsUserLogout":
			if (user == null)
				return status(false, "Please log in first.");
			user.put("shopLoggedIn", false);
			return status(true, "");
		case "/weshop/login/WsUserLoginSendPhoneCode": {
			String phone = q.getOrDefault("phone", "");
			if (!phone.matches("\\d{11}"))
				return status(false, "A phone number has 11 digits.");
			data.getJSONObject("smsCodes").put(phone, String.valueOf(100000 + random.nextInt(900000)));
			return status(true, "The code is sent to " + phone + ".");
		}
		case "/weshop/login/WsUserLoginByPhone": {
			String phone = q.getOrDefault("phone", "");
			if (user == null)
				return status(false, "Please log in first.");
			if (!data.getJSONObject("smsCodes").optString(phone).equals(q.getOrDefault("code", "-")))
				return status(false, "The code is wrong.");
			data.getJSONObject("smsCodes").remove(phone);
			user.put("phone", phone).put("shopLoggedIn", true);
			return status(true, "Welcome, " + user.getString("username") + ".").put("user", userCard(user));
		}
		case "/weshop/order/wsordernumber": {
			if (user == null)
				return status(false, "Please log in first.");
			String[] states = { "waitPay", "waitSend", "waitReceive", "waitComment", "refund" };
			String[] keys = { "waitPayCount", "waitSendCount", "waitReceiveCount", "waitCommentCount", "refundCount" };
			JSONObject reply = status(true, "");
			for (int i = 0; i < states.length; i++)
				reply.put(keys[i], orders(user.getInt("uid"), states[i]).size());
			return reply;
		}
		case "/weshop/user/HomePage":
			return homePage(q, user);
		case "/weshop/user/WsUserInfo": {
			if (user == null)
				return status(false, "Please log in first.");
			JSONObject shop = data.getJSONObject("shops").optJSONObject(user.getString("uid"));
			return shop == null ? status(true, "") : status(true, "").put("shopData", new JSONObject().put("shop", shop));
		}
		case "/weshop/user/WsUserAction": {
			if (user == null)
				return status(false, "Please log in first.");
			JSONObject checkins = data.getJSONObject("checkins");
			JSONObject mine = checkins.optJSONObject(user.getString("uid"));
			if (mine == null)
				checkins.put(user.getString("uid"), mine = new JSONObject().put("count", 0).put("date", ""));
			if (mine.getString("date").equals(today()))
				return status(false, "You have checked in today.");
			mine.put("count", mine.getInt("count") + 1).put("date", today());
			return status(true, "").put("data", "Checked in on " + today());
		}
		case "/weshop/item/WsItemDetails":
			return itemDetail(q, user);
		case "/weshop/order/WsShopCartAdd": {
			if (user == null)
				return status(false, "Please log in first.");
			JSONObject product = productById(Integer.parseInt(q.getOrDefault("ItemID", "0")));
			long sku = Long.parseLong(q.getOrDefault("SkuId", "-1"));
			int num = Integer.parseInt(q.getOrDefault("Num", "1"));
			if (product == null)
				return status(false, "No such product.");
			JSONObject chosen = sku(product, sku);
			if (product.getJSONArray("skus").length() > 0 && chosen == null)
				return status(false, "Choose a spec first.");
			if (chosen != null && chosen.getInt("stock") < num)
				return status(false, "Only " + chosen.getInt("stock") + " left.");
			JSONArray lines = cart(user);
			JSONObject line = null;
			for (int i = 0; i < lines.length(); i++)
				if (lines.getJSONObject(i).getInt("itemId") == product.getInt("id") && lines.getJSONObject(i).getLong("skuId") == sku)
					line = lines.getJSONObject(i);
			if (line == null)
				lines.put(line = new JSONObject().put("itemId", product.getInt("id")).put("skuId", sku).put("num", 0));
			line.put("num", line.getInt("num") + num);
			int count = 0;
			for (int i = 0; i < lines.length(); i++)
				count += lines.getJSONObject(i).getInt("num");
			return status(true, "Added.").put("count", count);
		}
		case "/weshop/item/WsUserFavAdd":
		case "/weshop/item/WsUserFavRemove": {
			if (user == null)
				return status(false, "Please log in first.");
			int itemId = Integer.parseInt(q.getOrDefault("ItemId", "0"));
			JSONArray favorites = data.getJSONArray("favorites");
			int found = -1;
			for (int i = 0; i < favorites.length(); i++)
				if (favorites.getJSONObject(i).getInt("itemId") == itemId && favorites.getJSONObject(i).getInt("uid") == user.getInt("uid"))
					found = i;
			boolean add = path.endsWith("Add");
			if (add == (found >= 0))
				return status(false, add ? "You already like this." : "You do not like this yet.")
						.put("content", new JSONObject().put("text", add ? "You already like this." : "You do not like this yet."));
			if (add)
				favorites.put(new JSONObject().put("itemId", itemId).put("uid", user.getInt("uid")));
			else
				favorites.remove(found);
			return status(true, "").put("entry", fan(user)).put("content", new JSONObject().put("text", add ? "Liked." : "Unliked."));
		}
		case "/weshop/item/WsCommentAdd": {
			if (user == null)
				return status(false, "Please log in first.");
			if (q.getOrDefault("Content", "").trim().equals(""))
				return status(false, "Write something first.");
			JSONArray comments = data.getJSONArray("comments");
			JSONObject comment = new JSONObject().put("commentId", comments.length() + 1)
					.put("itemId", Integer.parseInt(q.getOrDefault("SourceID", "0"))).put("userId", user.getInt("uid"))
					.put("nickname", user.getString("username")).put("content", q.get("Content")).put("date", today())
					.put("replyTo", Long.parseLong(q.getOrDefault("ReplyID", "0")));
			comments.put(comment);
			return status(true, "").put("comment", commentFor(comment, user));
		}
		case "/weshop/item/WsCommentDelete": {
			if (user == null)
				return status(false, "Please log in first.");
			JSONArray comments = data.getJSONArray("comments");
			for (int i = 0; i < comments.length(); i++)
				if (comments.getJSONObject(i).getLong("commentId") == Long.parseLong(q.getOrDefault("CommentID", "0"))) {
					if (comments.getJSONObject(i).getInt("userId") != user.getInt("uid"))
						return status(false, "You can only delete your own comments.");
					comments.remove(i);
					return status(true, "");
				}
			return status(false, "No such comment.");
		}
		case "/weshop/item/WsCommentList": {
			int itemId = Integer.parseInt(q.getOrDefault("itemId", "0"));
			int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			java.util.List<JSONObject> all = comments(itemId, user);
			JSONArray shown = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++)
				shown.put(all.get(i));
			return status(true, "").put("items", shown).put("pageInfo", new JSONObject().put("page", page)
					.put("pageCount", Math.max(1, (all.size() + size - 1) / size)));
		}
		case "/weshop/shop/wsindex": {
			JSONObject shop = data.getJSONObject("shops").optJSONObject(q.getOrDefault("shopId", ""));
			if (shop == null)
				return status(false, "No such shop.");
			return status(true, "").put("title", shop.getString("name")).put("categories", shop.getJSONArray("categories"));
		}
		case "/weshop/shop/WsSearchItems": {
			long cid = Long.parseLong(q.getOrDefault("cid", "0"));
			String keywords = q.getOrDefault("keywords", "").toLowerCase();
			int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			JSONArray products = data.getJSONArray("products"), found = new JSONArray();
			for (int i = 0; i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				long category = product.getLong("category");
				if (product.getString("seller").equals(q.getOrDefault("shopId", "")) && (cid == 0 || category == cid || category / 10 == cid)
						&& product.getString("title").toLowerCase().contains(keywords))
					found.put(shopItem(product));
			}
			JSONArray shown = page(found, page, size);
			if (found.length() == 0)
				return status(false, "Nothing matches " + q.getOrDefault("keywords", "") + ".");
			return status(true, "").put("items", shown).put("pageInfo", new JSONObject().put("page", page)
					.put("pageCount", (found.length() + size - 1) / size));
		}
		case "/content/Html": {
			JSONObject page = data.getJSONObject("html").optJSONObject(q.getOrDefault("Page", ""));
			if (page == null)
				return status(false, "No such page.");
			return status(true, "").put("title", page.getString("title")).put("data", new JSONObject().put("content", page.getString("content")))
					.put("action", page.getJSONObject("action")).put("kind", page.optInt("kind")).put("iconUrl", page.optString("iconUrl"))
					.put("url", page.optString("url"));
		}
		case "/weshop/order/WsOrderArgue": {
			if (user == null)
				return status(false, "Please log in first.");
			JSONObject order = null;
			JSONArray orders = data.getJSONArray("orders");
			for (int i = 0; i < orders.length(); i++)
				if (orders.getJSONObject(i).getString("id").equals(q.getOrDefault("OID", "")) && orders.getJSONObject(i).getInt("uid") == user.getInt("uid"))
					order = orders.getJSONObject(i);
			if (order == null)
				return status(false, "No such order.");
			if (q.getOrDefault("msg", "").trim().equals(""))
				return status(false, "Write what went wrong.");
			data.getJSONArray("disputes").put(new JSONObject().put("order", order.getInt("id")).put("message", q.get("msg")));
			return status(true, "");
		}
		case "/weshop/item/WsItemFavList": {
			if (user == null)
				return status(false, "Please log in first.");
			JSONArray rows = new JSONArray();
			String filter = q.get("FilterType");
			if (filter == null) {
				JSONArray favorites = data.getJSONArray("favorites");
				for (int i = 0; i < favorites.length(); i++)
					if (favorites.getJSONObject(i).getInt("uid") == user.getInt("uid")) {
						JSONObject product = productById(favorites.getJSONObject(i).getInt("itemId"));
						rows.put(new JSONObject().put("title", product.getString("title")).put("summary", product.getString("currency")
								+ product.getString("price")).put("actions", new JSONArray().put(shopItem(product).getJSONObject("action"))));
					}
			} else {
				String[] states = { "", "", "", "waitPay", "waitSend", "waitReceive", "waitComment", "", "refund" };
				int type = Integer.parseInt(filter);
				for (JSONObject order : orders(user.getInt("uid"), type == 0 ? null : states[type])) {
					JSONObject product = productById(order.getInt("itemId"));
					JSONObject action = order.getString("state").equals("waitPay")
							? new JSONObject().put("actionId", 233).put("actionParam", "TID=" + order.getInt("id") + "&toUID=" + product.getInt("seller"))
							: new JSONObject().put("actionId", 214).put("title", "Order " + order.getInt("id")).put("actionParam", "OID=" + order.getInt("id"));
					rows.put(new JSONObject().put("title", "Order " + order.getInt("id") + ": " + product.getString("title"))
							.put("summary", order.getString("state")).put("actions", new JSONArray().put(action)));
				}
			}
			int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			return status(true, "").put("title", filter == null ? "My favourites" : "My orders").put("rowItems", page(rows, page, size))
					.put("pageInfo", new JSONObject().put("total", rows.length()).put("pageCount", Math.max(1, (rows.length() + size - 1) / size)));
		}
		case "/utility/Update": {
			JSONObject latest = data.getJSONObject("latestVersion");
			if (compareVersions(latest.getString("version"), q.getOrDefault("Version", "")) <= 0)
				return status(false, "You have the newest version.");
			return status(true, "").put("version", latest.getString("version")).put("updateInfo", latest.getString("updateInfo"))
					.put("downloadUrl", absolute(latest.getString("downloadUrl")));
		}
		case "/page/Home": {
			JSONObject reply = status(true, "");
			JSONObject home = data.getJSONObject("home");
			for (java.util.Iterator<String> keys = home.keys(); keys.hasNext();) {
				String key = keys.next();
				reply.put(key, home.get(key));
			}
			JSONObject notice = latestNotice(q.getOrDefault("NotifyLastID", ""));
			if (notice != null)
				reply.put("noticeId", notice.getString("id")).put("noticeMessage", notice.getString("message"))
						.put("noticeUrl", absolute(notice.getString("url"))).put("noticeDate", notice.getString("date"));
			return reply;
		}
		case "/page/Module": {
			JSONObject page = data.getJSONObject("pages").optJSONObject(q.getOrDefault("Target", ""));
			if (page == null)
				return status(false, "No such page: " + q.get("Target"));
			return status(true, "").put("pageInfo", page);
		}
		case "/page/ActionGroup": {
			JSONArray groups = data.getJSONArray("groups");
			for (int i = 0; i < groups.length(); i++)
				if (String.valueOf(groups.getJSONObject(i).getInt("id")).equals(q.get("GroupID")))
					return status(true, "").put("id", groups.getJSONObject(i).getInt("id"))
							.put("actions", groups.getJSONObject(i).getJSONArray("actions"));
			return status(false, "No such group: " + q.get("GroupID"));
		}
		case "/page/Stats": {
			JSONObject visits = data.getJSONObject("visits");
			String url = q.getOrDefault("Url", "");
			visits.put(url, visits.optInt(url) + 1);
			return status(true, "");
		}
		case "/weshop/order/WsShopCartListSimple": {
			if (user == null)
				return status(false, "Please log in first.");
			int count = 0;
			JSONArray lines = cart(user);
			for (int i = 0; i < lines.length(); i++)
				count += lines.getJSONObject(i).getInt("num");
			return status(true, "").put("count", count);
		}
		case "/page/Menu": {
			JSONArray menu = new JSONArray(data.getJSONArray("menu").toString());
			for (int i = 0; i < menu.length(); i++)
				menu.getJSONObject(i).put("iconUrl", absolute(menu.getJSONObject(i).optString("iconUrl")));
			return status(true, "").put("actions", menu);
		}
		case "/action/Form": {
			JSONObject form = data.getJSONObject("forms").optJSONObject(q.getOrDefault("ActionID", ""));
			if (form == null)
				return status(false, "No such form: " + q.get("ActionID"));
			if (!form.optBoolean("enabled", true)) {
				JSONObject closed = status(false, form.getString("closedMessage"));
				closed.getJSONObject("StatusInfo").put("actions", form.getJSONArray("closedActions"));
				return closed;
			}
			return status(true, "").put("items", form.getJSONArray("items")).put("actions", form.getJSONArray("actions"))
					.put("formParams", "&FormID=" + q.get("ActionID"));
		}
		case "/action/Catalog": {
			JSONObject catalog = data.getJSONObject("catalogs").optJSONObject(q.getOrDefault("CataLogID", ""));
			if (catalog == null || !catalog.has(q.getOrDefault("CataValue", "")))
				return status(false, "No such catalog entry.");
			return status(true, "").put("items", catalog.getJSONArray(q.get("CataValue")));
		}
		case "/apns/Bind": {
			if (user == null)
				return status(false, "Please log in first.");
			data.getJSONObject("pushTokens").put(q.getOrDefault("TOKEN", ""), user.getInt("uid"));
			return status(true, "");
		}
		case "/utility/CheckNew": {
			long last = Long.parseLong(q.getOrDefault("NewLastID", "0"));
			JSONArray news = data.getJSONArray("news");
			JSONObject newest = null;
			for (int i = 0; i < news.length(); i++)
				if (news.getJSONObject(i).getLong("id") > last)
					newest = news.getJSONObject(i);
			return newest == null ? status(true, "").put("newLastId", last) : alarm(status(true, ""), newest);
		}
		case "/page/AdvPopup":
			JSONObject popup = new JSONObject(data.getJSONObject("advPopup").toString());
			return status(true, "").put("popup", popup.put("imageUrl", absolute(popup.getString("imageUrl"))));
		case "/action/List":
			return lists.answer(q, user);
		case "/action/Submit":
			return q.getOrDefault("Type", "").equals("240") ? checkout.answer(path, q, user) : submit(q, user);
		default:
			JSONObject reply = messages.answer(path, q, user);
			if (reply == null)
				reply = social.answer(path, q, user);
			if (reply == null)
				reply = media.answer(path, q, user);
			return reply != null ? reply : checkout.answer(path, q, user);
		}
	}

	/** Adds new content and pushes it to every bound device. */
	public synchronized void publish(String content, int zhuiType, int zhuiId) throws Exception {
		JSONArray news = data.getJSONArray("news");
		JSONObject item = new JSONObject().put("id", news.length() + 1).put("content", content).put("zhuiType", zhuiType)
				.put("zhuiId", zhuiId);
		news.put(item);
		JSONObject tokens = data.getJSONObject("pushTokens");
		for (java.util.Iterator<String> i = tokens.keys(); push != null && i.hasNext();)
			push.send(i.next(), alarm(new JSONObject(), item).toString());
	}

	/** The alarm fields of a content item. */
	private JSONObject alarm(JSONObject into, JSONObject item) throws Exception {
		JSONObject app = data.getJSONObject("pushApp");
		return into.put("scid", app.getInt("scid")).put("softId", app.getInt("softId")).put("newLastId", item.getLong("id"))
				.put("newContent", item.getString("content")).put("zhuiType", item.getInt("zhuiType"))
				.put("zhuiId", item.getInt("zhuiId"));
	}

	/** A user's personal page, or one page of its general list (kid=2), orders (kid=4) or refunds (kid=3). */
	private JSONObject homePage(Map<String, String> q, JSONObject user) throws Exception {
		JSONObject owner = q.containsKey("hpUid") ? findUser("uid", q.get("hpUid")) : user;
		if (owner == null)
			return status(false, "No such user.");
		int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
		JSONArray rows = new JSONArray();
		String kid = q.getOrDefault("kid", "");
		if (kid.equals("2")) {
			JSONArray products = data.getJSONArray("products");
			for (int i = 0; i < products.length(); i++)
				rows.put(new JSONObject().put("itemList", new JSONObject().put("items", new JSONArray().put(shopItem(products.getJSONObject(i))))));
		} else if (kid.equals("4") || kid.equals("3")) {
			JSONArray products = data.getJSONArray("products");
			for (JSONObject order : orders(owner.getInt("uid"), kid.equals("3") ? "refund" : null))
				rows.put(new JSONObject().put("detail", new JSONObject().put("content", "Order " + order.getInt("id") + ": "
						+ productById(order.getInt("itemId")).getString("title") + " (" + order.getString("state") + ")")));
		}
		JSONArray shown = page(rows, page, size);
		JSONObject reply = status(true, "").put("pageInfo", new JSONObject().put("page", page)
				.put("pageCount", Math.max(1, (rows.length() + size - 1) / size))).put(kid.equals("2") ? "groups" : "items", shown);
		if (q.containsKey("UserCentre")) {
			JSONArray products = data.getJSONArray("products"), group = new JSONArray();
			for (int i = 0; i < 3; i++)
				group.put(shopItem(products.getJSONObject(i)));
			shown.put(new JSONObject().put("user", userCard(owner)))
					.put(new JSONObject().put("productGroup", new JSONObject().put("products", group)
							.put("moreAction", new JSONObject().put("title", "More products").put("actionParam", "&shopId=" + owner.getInt("uid")))))
					.put(new JSONObject().put("listGroup", new JSONObject().put("items",
							new JSONArray().put(shopItem(products.getJSONObject(3))))));
		} else if (kid.equals("")) {
			JSONObject mine = data.getJSONObject("checkins").optJSONObject(owner.getString("uid"));
			shown.put(new JSONObject().put("user", userCard(owner)));
			reply.put("requestInfo", new JSONObject().put("url", absolute("/weshop/user/HomePage.aspx?hpUid=" + owner.getInt("uid"))))
					.put("actionInfo", new JSONObject().put("title", "Daily check-in")
							.put("target", new JSONObject().put("id", "checkin-" + owner.getInt("uid")))
							.put("count", mine == null ? 0 : mine.getInt("count"))
							.put("completed", mine != null && mine.getString("date").equals(today())));
		}
		return reply;
	}

	/** Page number page (from 1) of rows, size rows a page. */
	static JSONArray page(JSONArray rows, int page, int size) throws Exception {
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++)
			shown.put(rows.get(i));
		return shown;
	}

	/** A product's detail page for the user. */
	private JSONObject itemDetail(Map<String, String> q, JSONObject user) throws Exception {
		JSONObject product = productById(Integer.parseInt(q.getOrDefault("itemId", "0")));
		if (product == null)
			return status(false, "No such product.");
		JSONArray fans = new JSONArray(), favorites = data.getJSONArray("favorites");
		boolean mine = false;
		int total = 0;
		for (int i = favorites.length() - 1; i >= 0; i--)
			if (favorites.getJSONObject(i).getInt("itemId") == product.getInt("id")) {
				JSONObject fan = findUser("uid", String.valueOf(favorites.getJSONObject(i).getInt("uid")));
				mine |= user != null && fan.getInt("uid") == user.getInt("uid");
				if (fans.length() < 6)
					fans.put(fan(fan));
				total++;
			}
		java.util.List<JSONObject> comments = comments(product.getInt("id"), user);
		JSONArray latest = new JSONArray();
		for (int i = 0; i < Math.min(3, comments.size()); i++)
			latest.put(comments.get(i));
		JSONObject item = new JSONObject().put("id", product.getInt("id")).put("gid", product.getString("gid"))
				.put("title", product.getString("title")).put("pictures", product.getJSONArray("pictures"))
				.put("priceInfo", new JSONObject().put("currency", product.getString("currency")).put("price", product.getString("price")))
				.put("firstSpecs", product.getJSONArray("firstSpecs")).put("secondSpecs", product.getJSONArray("secondSpecs"))
				.put("skus", product.getJSONArray("skus")).put("favorited", mine).put("items", fans).put("total", total);
		int seller = product.getInt("seller");
		return status(true, "").put("item", item)
				.put("action", new JSONObject().put("actionId", 230).put("actionParam", "?ItemID=" + product.getInt("id") + "&SkuID=-1&BuyCount=1"))
				.put("shop", new JSONObject().put("list", latest).put("action", new JSONObject().put("actionId", 200010).put("actionParam", "&shopId=" + seller)))
				.put("user", new JSONObject().put("uid", seller).put("friendUid", social.friends(seller).optInt(0)).put("shopId", seller)
						.put("contactAction", new JSONObject().put("actionId", 200006).put("actionParam", "&toUID=" + seller)
								.put("title", findUser("uid", String.valueOf(seller)).getString("username"))))
				.put("links", data.getJSONObject("shops").getJSONObject(String.valueOf(seller)).getJSONArray("links"));
	}

	/** A product's comments, newest first, as the user sees them. */
	private java.util.List<JSONObject> comments(int itemId, JSONObject user) throws Exception {
		java.util.List<JSONObject> found = new java.util.ArrayList<JSONObject>();
		JSONArray comments = data.getJSONArray("comments");
		for (int i = comments.length() - 1; i >= 0; i--)
			if (comments.getJSONObject(i).getInt("itemId") == itemId)
				found.add(commentFor(comments.getJSONObject(i), user));
		return found;
	}

	private JSONObject commentFor(JSONObject comment, JSONObject user) throws Exception {
		return new JSONObject(comment.toString()).put("targetId", comment.getInt("userId")).put("avatarUrl", "/images/avatar.png")
				.put("deletable", user != null && comment.getInt("userId") == user.getInt("uid"));
	}

	private JSONObject fan(JSONObject user) throws Exception {
		return new JSONObject().put("id", user.getInt("uid")).put("name", user.getString("username")).put("avatar", "/images/avatar.png");
	}

	static JSONObject sku(JSONObject product, long id) throws Exception {
		JSONArray skus = product.getJSONArray("skus");
		for (int i = 0; i < skus.length(); i++)
			if (!skus.isNull(i) && skus.getJSONObject(i).getLong("id") == id)
				return skus.getJSONObject(i);
		return null;
	}

	/** The orders of a user, all or in one state. */
	private java.util.List<JSONObject> orders(int uid, String state) throws Exception {
		java.util.List<JSONObject> found = new java.util.ArrayList<JSONObject>();
		JSONArray orders = data.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (orders.getJSONObject(i).getInt("uid") == uid && (state == null || orders.getJSONObject(i).getString("state").equals(state)))
				found.add(orders.getJSONObject(i));
		return found;
	}

	JSONObject productById(int id) throws Exception {
		JSONArray products = data.getJSONArray("products");
		for (int i = 0; i < products.length(); i++)
			if (products.getJSONObject(i).getInt("id") == id)
				return products.getJSONObject(i);
		return null;
	}

	/** A product as a tile that opens its detail. */
	private JSONObject shopItem(JSONObject product) throws Exception {
		return new JSONObject().put("title", product.getString("title"))
				.put("price", new JSONObject().put("currency", product.getString("currency")).put("price", product.getString("price")))
				.put("imageUrls", product.getJSONArray("pictures"))
				.put("action", new JSONObject().put("actionId", 200001).put("sourceId", String.valueOf(product.getInt("id")))
						.put("title", product.getString("title")));
	}

	private JSONObject userCard(JSONObject user) throws Exception {
		return new JSONObject().put("uid", user.getString("uid")).put("name", user.getString("username"))
				.put("avatarUrl", "/images/avatar.png");
	}

	private static String today() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
	}

	/** Checks a form's values against its fields and stores them. */
	private JSONObject submit(Map<String, String> q, JSONObject user) throws Exception {
		JSONObject form = data.getJSONObject("forms").optJSONObject(q.getOrDefault("FormID", ""));
		if (form == null || !form.optBoolean("enabled", true))
			return status(false, "This form is not open.");
		JSONArray items = form.getJSONArray("items");
		JSONObject values = new JSONObject();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			String key = item.getString("key"), value = q.getOrDefault(key, "");
			String problem = null;
			if (item.optBoolean("required") && value.replace(",", "").trim().equals(""))
				problem = " is required.";
			else if (item.getInt("type") == 1 && value.length() > 140)
				problem = " is longer than 140 characters.";
			else if (item.getInt("type") == 3 && !value.equals("") && (!value.matches("\\d{1,5}") || Integer.parseInt(value) > item.getInt("max")))
				problem = " must be a number up to " + item.getInt("max") + ".";
			else if (item.getInt("type") == 2 || item.getInt("type") == 4) {
				JSONArray allowed = item.has("parentKey") ? data.getJSONObject("catalogs").getJSONObject(item.getString("catalogId"))
						.optJSONArray(q.getOrDefault(item.getString("parentKey"), "")) : item.getJSONArray("options");
				for (String chosen : value.split(","))
					if (!chosen.equals("") && !hasValue(allowed, chosen))
						problem = ": " + chosen + " is not a choice.";
			}
			if (problem != null)
				return status(false, item.getString("title") + problem);
			values.put(key, value);
		}
		data.getJSONArray("submissions").put(new JSONObject().put("form", q.get("FormID"))
				.put("user", user == null ? "" : user.getString("username")).put("values", values));
		JSONObject reply = status(true, form.getString("thanks"));
		reply.getJSONObject("StatusInfo").put("actions", form.optJSONArray("resultActions") == null ? new JSONArray() : form.getJSONArray("resultActions"));
		return reply;
	}

	private static boolean hasValue(JSONArray options, String value) throws Exception {
		for (int i = 0; options != null && i < options.length(); i++)
			if (options.getJSONObject(i).getString("value").equals(value))
				return true;
		return false;
	}

	/** A server path as a full address on this server. */
	String absolute(String path) {
		return path.startsWith("/") ? "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + path : path;
	}

	/** The newest notice whose id is above lastId, or null. */
	private JSONObject latestNotice(String lastId) throws Exception {
		JSONObject newest = null;
		long last = lastId.equals("") ? 0 : Long.parseLong(lastId);
		JSONArray notices = data.getJSONArray("notices");
		for (int i = 0; i < notices.length(); i++) {
			long id = Long.parseLong(notices.getJSONObject(i).getString("id"));
			if (id > last && (newest == null || id > Long.parseLong(newest.getString("id"))))
				newest = notices.getJSONObject(i);
		}
		return newest;
	}

	/** The cart lines of a user: {itemId, skuId, num}. */
	public synchronized JSONArray cart(JSONObject user) throws Exception {
		JSONObject carts = data.getJSONObject("carts");
		if (!carts.has(user.getString("uid")))
			carts.put(user.getString("uid"), new JSONArray());
		return carts.getJSONArray(user.getString("uid"));
	}

	/** A new login string for the user; the old one stops working. */
	private String newSession(JSONObject user) throws Exception {
		user.put("loginStr", UUID.randomUUID().toString());
		return user.getString("loginStr");
	}

	/** Compares dotted version numbers: below 0 when a is older. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && !x[i].equals("") ? Integer.parseInt(x[i]) : 0;
			int r = i < y.length && !y[i].equals("") ? Integer.parseInt(y[i]) : 0;
			if (p != r)
				return p - r;
		}
		return 0;
	}

	public synchronized JSONObject findUser(String key, String value) throws Exception {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; value != null && i < users.length(); i++)
			if (value.equals(users.getJSONObject(i).optString(key)))
				return users.getJSONObject(i);
		return null;
	}

	private JSONObject user(String loginStr) throws Exception {
		return loginStr == null || loginStr.equals("") ? null : findUser("loginStr", loginStr);
	}

	static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("success", success).put("message", message));
	}

	static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
