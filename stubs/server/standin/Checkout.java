// Part of the stand-in server: the cart, order confirmation, shipping, cart submission, payment
// orders, receivers and following, worked out on the server's in-memory data.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

class Checkout {
	private final StandInServer server;
	private final JSONObject data;

	Checkout(StandInServer server) {
		this.server = server;
		this.data = server.data;
	}

	/** The reply of one of these endpoints (follow is /action/Submit with Type 240). */
	JSONObject answer(String path, Map<String, String> q, JSONObject user) throws Exception {
		if (user == null)
			return StandInServer.status(false, "Please log in first.");
		int uid = user.getInt("uid");
		switch (path) {
		case "/weshop/user/WsReceiverList": {
			JSONArray list = new JSONArray();
			for (JSONObject receiver : receivers(uid))
				list.put(receiver);
			return StandInServer.status(true, "").put("addresses", list);
		}
		case "/action/Submit": {
			JSONObject seller = server.findUser("uid", q.getOrDefault("toUID", ""));
			if (seller == null)
				return StandInServer.status(false, "No such user.");
			JSONArray follows = data.getJSONArray("follows");
			for (int i = 0; i < follows.length(); i++)
				if (follows.getJSONObject(i).getInt("uid") == uid && follows.getJSONObject(i).getInt("toUid") == seller.getInt("uid"))
					return StandInServer.status(false, "You already follow " + seller.getString("username") + ".");
			follows.put(new JSONObject().put("uid", uid).put("toUid", seller.getInt("uid")));
			return StandInServer.status(true, "You now follow " + seller.getString("username") + ".");
		}
		case "/weshop/order/WsShopCartList":
			return cartList(user);
		case "/weshop/order/WsOrderConfirm":
		case "/weshop/order/WsOrderPriceQuery": {
			JSONObject product = server.productById(Integer.parseInt(q.getOrDefault("ItemID", "0")));
			if (product == null)
				return StandInServer.status(false, "No such product.");
			long skuId = Long.parseLong(q.getOrDefault("SkuID", "-1"));
			JSONObject sku = StandInServer.sku(product, skuId);
			if (product.getJSONArray("skus").length() > 0 && sku == null)
				return StandInServer.status(false, "Choose a spec first.");
			int num = Integer.parseInt(q.getOrDefault("BuyCount", "1")), stock = sku != null ? sku.getInt("stock") : product.optInt("stock", 99);
			if (num < 1 || num > stock)
				return StandInServer.status(false, "Only " + stock + " left.");
			JSONObject receiver = path.endsWith("Confirm") ? defaultReceiver(uid) : receiver(uid, Integer.parseInt(q.getOrDefault("ReceiverId", "0")));
			double freight = receiver == null ? 0 : freight(product.getString("seller"), receiver.getInt("cityId"));
			if (path.endsWith("PriceQuery"))
				return StandInServer.status(true, "").put("chargeInfo", new JSONObject().put("count", freight > 0 ? 1 : 0)
						.put("item", new JSONObject().put("amount", String.format("%.2f", freight))));
			JSONObject reply = StandInServer.status(true, "").put("extraCharge", freight).put("deduction", 0)
					.put("product", new JSONObject().put("productId", product.getInt("id")).put("specId", skuId)
							.put("title", product.getString("title") + " " + spec(product, sku)).put("stock", stock).put("quantity", num)
							.put("price", price(product, sku)));
			return receiver == null ? reply : reply.put("receiver", receiver);
		}
		case "/weshop/order/WsOrderCartYunfeiCalculator": {
			if (!q.getOrDefault("cartId", "").equals("C" + uid))
				return StandInServer.status(false, "This cart is out of date.");
			JSONArray items = new JSONArray();
			for (String seller : sellers(server.cart(user))) {
				double fee = freight(seller, Integer.parseInt(q.getOrDefault("cityId", "0")));
				JSONObject shipping = fee > 0 ? new JSONObject().put("code", 1).put("message", "Shipping").put("amount",
						new JSONObject().put("currency", "\u00a5").put("value", String.format("%.2f", fee)))
						: new JSONObject().put("code", 0).put("message", "Free shipping");
				items.put(new JSONObject().put("shopId", Long.parseLong(seller)).put("fee", shipping));
			}
			return StandInServer.status(true, "").put("items", items);
		}
		case "/weshop/order/WsOrderCartSubmit": {
			JSONArray lines = server.cart(user);
			JSONObject identities = data.getJSONObject("orderIdentities");
			if (lines.length() == 0 || !q.getOrDefault("CartID", "").equals("C" + uid)
					|| !q.getOrDefault("OrderIdentity", "").equals(identities.optString(String.valueOf(uid))))
				return StandInServer.status(false, "This cart is out of date or empty.");
			JSONObject receiver = receiver(uid, Integer.parseInt(q.getOrDefault("ReceiverId", "0")));
			if (receiver == null)
				return StandInServer.status(false, "Choose a receiver.");
			JSONArray orders = data.getJSONArray("orders");
			StringBuilder ids = new StringBuilder();
			for (int i = 0; i < lines.length(); i++) {
				JSONObject line = lines.getJSONObject(i), product = server.productById(line.getInt("itemId"));
				int id = orders.getJSONObject(orders.length() - 1).getInt("id") + 1;
				orders.put(new JSONObject().put("id", id).put("uid", uid).put("itemId", line.getInt("itemId")).put("skuId", line.getLong("skuId"))
						.put("num", line.getInt("num")).put("state", "waitPay").put("receiverId", receiver.getInt("id"))
						.put("receiverName", q.get("ReceiverName")).put("receiverTel", q.get("ReceiverTel"))
						.put("amount", Double.parseDouble(price(product, StandInServer.sku(product, line.getLong("skuId"))).getString("value")) * line.getInt("num")));
				ids.append(ids.length() > 0 ? "," : "").append(id);
			}
			data.getJSONObject("carts").put(String.valueOf(uid), new JSONArray());
			identities.remove(String.valueOf(uid));
			return StandInServer.status(true, "").put("needPay", true).put("tradeIds", ids.toString());
		}
		case "/weshop/order/WsOrderPay": {
			String ids = q.getOrDefault("TIDs", "");
			if (ids.equals("") || ids.equals("null"))
				ids = q.getOrDefault("TID", "");
			double amount = 0;
			for (String id : ids.split(",")) {
				JSONObject order = order(uid, id);
				if (order == null || !order.getString("state").equals("waitPay"))
					return StandInServer.status(false, "Order " + id + " is not waiting for payment.");
				amount += amount(order);
			}
			JSONArray payments = data.getJSONArray("payments");
			String number = "P" + (payments.length() + 1), key = UUID.randomUUID().toString();
			payments.put(new JSONObject().put("number", number).put("orders", ids)
					.put("amount", amount).put("type", q.get("PayType")));
			String orderInfo = q.getOrDefault("PayType", "1").equals("2") ? number
					: "out_trade_no=" + number + "&total_fee=" + String.format("%.2f", amount) + "&key=" + key;
			return StandInServer.status(true, "").put("orderInfo", orderInfo).put("signKey", key);
		}
		case "/weshop/order/WsMyOrderList": {
			int page = Integer.parseInt(q.getOrDefault("CurrentPage", "1")), size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			JSONArray all = data.getJSONArray("orders"), shown = new JSONArray();
			java.util.List<JSONObject> mine = new java.util.ArrayList<JSONObject>();
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("uid") == uid)
					mine.add(all.getJSONObject(i));
			for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++)
				shown.put(myOrder(mine.get(i)));
			return StandInServer.status(true, "").put("orders", shown).put("pageCount", (mine.size() + size - 1) / size);
		}
		case "/weshop/order/WsLogistics": {
			String oid = q.getOrDefault("OID", "");
			JSONArray parcels = data.getJSONObject("logistics").optJSONArray(oid);
			if (parcels == null || order(uid, oid) == null)
				return StandInServer.status(false, "There is no logistics information for this order yet.");
			int chosen = Integer.parseInt(q.getOrDefault("Parcel", "0"));
			JSONArray tabs = new JSONArray(), entries = new JSONArray(), from = parcels.getJSONObject(chosen).getJSONArray("entries");
			for (int i = 0; i < parcels.length(); i++)
				tabs.put(new JSONObject().put("title", parcels.getJSONObject(i).getString("title")).put("actionParam", "OID=" + oid + "&Parcel=" + i)
						.put("selected", i == chosen));
			java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd ");
			for (int i = 0; i < from.length(); i++) {
				JSONObject entry = from.getJSONObject(i);
				String time = entry.has("time") ? entry.getString("time")
						: day.format(new java.util.Date(System.currentTimeMillis() - entry.getInt("daysAgo") * 86400000L)) + entry.getString("at");
				entries.put(new JSONObject().put("time", time).put("content", entry.getString("content")));
			}
			return StandInServer.status(true, "").put("detail", new JSONObject().put("entries", entries).put("tabs", tabs));
		}
		case "/weshop/user/WsRegionList": {
			JSONArray cities = data.getJSONObject("regions").optJSONArray(q.getOrDefault("ParentID", "0"));
			return StandInServer.status(true, "").put("hasChildren", cities != null).put("cities", cities == null ? new JSONArray() : cities);
		}
		case "/weshop/user/WsReceiverAdd":
		case "/weshop/user/WsReceiverEdit": {
			JSONObject receiver = path.endsWith("Add") ? new JSONObject().put("uid", uid) : receiver(uid, Integer.parseInt(q.getOrDefault("ID", "0")));
			if (receiver == null)
				return StandInServer.status(false, "No such address.");
			String[] names = new String[3];
			String[] keys = { "Province", "City", "District" };
			String parent = "0";
			for (int i = 0; i < 3; i++) {
				names[i] = regionName(parent, q.getOrDefault(keys[i], ""));
				if (names[i] == null)
					return StandInServer.status(false, "Choose the province, city and district.");
				parent = q.get(keys[i]);
			}
			if (q.getOrDefault("address", "").trim().equals("") || q.getOrDefault("receiverName", "").trim().equals("")
					|| !q.getOrDefault("mobileNumber", "").matches("1\\d{10}"))
				return StandInServer.status(false, "Enter the street, the receiver and an 11-digit mobile number.");
			boolean isDefault = Boolean.parseBoolean(q.getOrDefault("IsDefault", "false")) || receivers(uid).isEmpty();
			for (JSONObject other : receivers(uid))
				if (isDefault)
					other.put("isDefault", false);
			JSONArray all = data.getJSONArray("receivers");
			if (path.endsWith("Add"))
				all.put(receiver.put("id", all.length() == 0 ? 1 : all.getJSONObject(all.length() - 1).getInt("id") + 1));
			receiver.put("provinceId", Integer.parseInt(q.get("Province"))).put("cityId", Integer.parseInt(q.get("City")))
					.put("districtId", Integer.parseInt(q.get("District"))).put("regionId", Integer.parseInt(q.get("City")))
					.put("address", q.get("address")).put("fullAddress", names[0] + " " + names[1] + " " + names[2] + " " + q.get("address"))
					.put("receiverName", q.get("receiverName")).put("mobileNumber", q.get("mobileNumber"))
					.put("postCode", q.getOrDefault("postCode", "")).put("areaCode", q.getOrDefault("areaCode", ""))
					.put("phoneNumber", q.getOrDefault("phoneNumber", "")).put("phoneExt", q.getOrDefault("phoneExt", ""))
					.put("isDefault", isDefault);
			return StandInServer.status(true, "").put("id", receiver.getInt("id"));
		}
		case "/weshop/user/WsReceiverDelete": {
			JSONArray all = data.getJSONArray("receivers");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("uid") == uid && all.getJSONObject(i).getInt("id") == Integer.parseInt(q.getOrDefault("ID", "0"))) {
					boolean wasDefault = all.getJSONObject(i).getBoolean("isDefault");
					all.remove(i);
					if (wasDefault && !receivers(uid).isEmpty())
						receivers(uid).get(0).put("isDefault", true);
					return StandInServer.status(true, "");
				}
			return StandInServer.status(false, "No such address.");
		}
		default:
			return StandInServer.status(false, "Unknown request: " + path);
		}
	}

	/** The user's cart grouped by shop, with the default receiver and a fresh order identity. */
	private JSONObject cartList(JSONObject user) throws Exception {
		int uid = user.getInt("uid");
		JSONArray lines = server.cart(user), shops = new JSONArray();
		double goods = 0;
		for (String seller : sellers(lines)) {
			JSONArray shopLines = new JSONArray();
			for (int i = 0; i < lines.length(); i++) {
				JSONObject line = lines.getJSONObject(i), product = server.productById(line.getInt("itemId"));
				if (!product.getString("seller").equals(seller))
					continue;
				JSONObject sku = StandInServer.sku(product, line.getLong("skuId")), price = price(product, sku);
				goods += Double.parseDouble(price.getString("value")) * line.getInt("num");
				shopLines.put(new JSONObject().put("itemId", product.getInt("id")).put("skuId", line.getLong("skuId"))
						.put("title", product.getString("title")).put("spec", spec(product, sku)).put("price", price).put("num", line.getInt("num")));
			}
			shops.put(new JSONObject().put("shopId", Long.parseLong(seller)).put("shopName", data.getJSONObject("shops").getJSONObject(seller)
					.getString("name")).put("lines", shopLines));
		}
		JSONObject identities = data.getJSONObject("orderIdentities");
		if (!identities.has(String.valueOf(uid)))
			identities.put(String.valueOf(uid), UUID.randomUUID().toString());
		JSONObject receiver = defaultReceiver(uid);
		JSONObject reply = StandInServer.status(true, "").put("cartId", "C" + uid).put("shops", shops)
				.put("goodsAmount", new JSONObject().put("currency", "\u00a5").put("value", String.format("%.2f", goods)))
				.put("hasReceiver", receiver != null).put("orderIdentity", identities.getString(String.valueOf(uid)))
				.put("addressAction", new JSONObject().put("actionId", 210).put("title", "Addresses"));
		return receiver == null ? reply : reply.put("receiver", receiver);
	}

	/** An order of the user as a row of "my orders", with what can be done with it. */
	private JSONObject myOrder(JSONObject order) throws Exception {
		JSONObject product = server.productById(order.getInt("itemId"));
		String state = order.getString("state");
		int id = order.getInt("id");
		double amount = amount(order);
		JSONArray actions = new JSONArray();
		if (state.equals("waitPay"))
			actions.put(new JSONObject().put("actionId", 233).put("title", "Pay").put("actionParam", "TID=" + id + "&toUID=" + product.getInt("seller")));
		if (state.equals("waitReceive") || state.equals("waitComment"))
			actions.put(new JSONObject().put("actionId", 234).put("title", "Track").put("actionParam", "OID=" + id));
		if (state.equals("waitComment"))
			actions.put(new JSONObject().put("type", 1).put("zid", 1).put("actionId", 310).put("title", "Review"));
		return new JSONObject().put("id", id).put("title", "Order " + id).put("subtitle", product.getString("title") + " (" + state + ")")
				.put("totalAmount", new JSONObject().put("currency", product.getString("currency")).put("value", String.format("%.2f", amount)))
				.put("toUserId", product.getInt("seller")).put("actions", actions)
				.put("orderItems", new JSONArray().put(new JSONObject().put("imageUrl", product.getString("imageUrl")).put("itemId", product.getInt("id"))
						.put("orderId", id).put("price", product.getString("currency") + product.getString("price"))));
	}

	/** What an order costs: its stored amount, or its count times the product's price. */
	private double amount(JSONObject order) throws Exception {
		return order.has("amount") ? order.getDouble("amount")
				: order.getInt("num") * Double.parseDouble(server.productById(order.getInt("itemId")).getString("price"));
	}

	private JSONObject order(int uid, String id) throws Exception {
		JSONArray orders = data.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++)
			if (String.valueOf(orders.getJSONObject(i).getInt("id")).equals(id) && orders.getJSONObject(i).getInt("uid") == uid)
				return orders.getJSONObject(i);
		return null;
	}

	/** The name of a region under a parent, or null when it is not one of the parent's. */
	private String regionName(String parent, String id) throws Exception {
		JSONArray regions = data.getJSONObject("regions").optJSONArray(parent);
		for (int i = 0; regions != null && i < regions.length(); i++)
			if (String.valueOf(regions.getJSONObject(i).getInt("id")).equals(id))
				return regions.getJSONObject(i).getString("name");
		return null;
	}

	/** The sellers of the cart lines, in the order they first appear. */
	private java.util.List<String> sellers(JSONArray lines) throws Exception {
		java.util.List<String> sellers = new java.util.ArrayList<String>();
		for (int i = 0; i < lines.length(); i++) {
			String seller = server.productById(lines.getJSONObject(i).getInt("itemId")).getString("seller");
			if (!sellers.contains(seller))
				sellers.add(seller);
		}
		return sellers;
	}

	/** What a shop charges for shipping to a city. */
	private double freight(String seller, int cityId) throws Exception {
		JSONObject rates = data.getJSONObject("shops").getJSONObject(seller).getJSONObject("freight");
		return Double.parseDouble(rates.optString(String.valueOf(cityId), rates.getString("default")));
	}

	private java.util.List<JSONObject> receivers(int uid) throws Exception {
		java.util.List<JSONObject> found = new java.util.ArrayList<JSONObject>();
		JSONArray receivers = data.getJSONArray("receivers");
		for (int i = 0; i < receivers.length(); i++)
			if (receivers.getJSONObject(i).getInt("uid") == uid)
				found.add(receivers.getJSONObject(i));
		return found;
	}

	private JSONObject receiver(int uid, int id) throws Exception {
		for (JSONObject receiver : receivers(uid))
			if (receiver.getInt("id") == id)
				return receiver;
		return null;
	}

	private JSONObject defaultReceiver(int uid) throws Exception {
		java.util.List<JSONObject> mine = receivers(uid);
		for (JSONObject receiver : mine)
			if (receiver.getBoolean("isDefault"))
				return receiver;
		return mine.isEmpty() ? null : mine.get(0);
	}

	/** The spec names of a sku: skus are indexed by second * firstSpecs + first. */
	private static String spec(JSONObject product, JSONObject sku) throws Exception {
		JSONArray skus = product.getJSONArray("skus"), first = product.getJSONArray("firstSpecs"), second = product.getJSONArray("secondSpecs");
		for (int i = 0; sku != null && i < skus.length(); i++)
			if (!skus.isNull(i) && skus.getJSONObject(i).getLong("id") == sku.getLong("id"))
				return first.getString(i % first.length()) + " " + second.getString(i / first.length());
		return "";
	}

	private static JSONObject price(JSONObject product, JSONObject sku) throws Exception {
		return new JSONObject().put("currency", product.getString("currency")).put("value", sku != null ? sku.getString("price") : product.getString("price"));
	}
}
