/*
 * Builds every server request the same way: getApiUrl joins server URL, path, page extension,
 * query and common parameters, get fetches the result through HttpClient.request, and each loader
 * wraps the JSON in a response class. get always passes cache mode 0 with use-cache true. Loaders
 * that follow an item's cacheMode or a caller's useCache call HttpClient.request directly. Query
 * pieces come in two forms that callers must match: params given to getApiUrl start without '&',
 * while actionParam and extra values are appended as ready-made '&k=v' fragments. Loaders throw on
 * network or parse failure.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;

/**
 * 服务器接口与日志、地址等工具。
 */
public final class ApiClient {
	/**
	 * This is the tag used by the one-argument log.
	 */
	private static final String TAG = "ZhuiDebug";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void warn(String tag, String message) {
		Log.w(tag, message);
	}

	/** 服务器上某个接口的完整地址，params为"k=v&…"，后接公共参数。 */
	static String getApiUrl(Context context, String path, String params) {
		// params goes directly after '?', and getCommonParams is appended with no separator added
		// here. With server URL S, extension E and params "a=1", the result is S +
		// "/page/Home.E?a=1" followed by the common parameters.
		return AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + params
				+ AppConfig.getCommonParams(context);
	}

	/** 取接口的JSON应答。 */
	static JSONObject get(Context context, String path, String params) throws Exception {
		return HttpClient.request(context, getApiUrl(context, path, params), 0, true, false);
	}

	/** 图片路径转为图片服务器上宽w高h的完整地址；已是完整地址的不变。 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		// Null, empty and already absolute URLs skip the server prefix, and null comes back as an
		// empty string.
		if (url == null || url.equals("") || url.startsWith("http"))
			return url == null ? "" : url;
		String full = AppConfig.getServerUrl(context, "") + url;
		// Size parameters are added only when both sizes are positive. For example, "/img/a.png"
		// at 100x80 gets "?w=100&h=80", while a path that already contains '?' gets "&w=100&h=80".
		if (width > 0 && height > 0)
			full += (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
		return full;
	}

	/** loadType 1的图片：路径加上参数。 */
	public static String resolveUrl(Context context, String url, String param) {
		// A null param appends nothing, and sizes 0,0 mean no w or h parameters are added.
		return getImageUrl(context, url + (param == null ? "" : param), 0, 0);
	}

	/**
	 * 解析网页里的链接："action:<序号>"、"actiongroup:<编号>"、"actionitems:<编号>"（从服务器取这组动作并执行）和外部链接。
	 */
	public static UrlResult parseUrl(final Context context, String url) {
		UrlResult result = new UrlResult();
		// "action:" is 7 characters and "actiongroup:" and "actionitems:" are both 12, so param is
		// the text after the colon.
		if (url.startsWith("action:")) {
			result.type = UrlType.ACTION;
			result.param = url.substring(7);
		} else if (url.startsWith("actiongroup:")) {
			result.type = UrlType.ACTIONGROUP;
			result.param = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			// For actionitems the result is returned at once with UrlResult's default fields, and
			// the group is fetched and run separately on a new thread.
			final String groupId = url.substring(12);
			// A Handler on the main looper makes the dispatch run on the UI thread even though the
			// fetch happens on a worker thread.
			final Handler handler = new Handler(Looper.getMainLooper());
			new Thread() {
				public void run() {
					try {
						final ActionGroup group = new ActionGroup(get(context, "/page/ActionGroup", "GroupID=" + groupId));
						// An empty group does nothing. A group with more than one action
						// dispatches its first action with an InnerItem that carries the whole
						// group, while a single action is dispatched with no inner item.
						if (group.actions.size() > 0)
							handler.post(new Runnable() {
								public void run() {
									ActionDispatcher.dispatch(context, group.actions.get(0),
											group.actions.size() > 1 ? new InnerItem(true, group, null) : null);
								}
							});
					} catch (Exception e) {
						// Failures are only printed, and the user sees no error.
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			// Any other link only gets a flag, true when it starts with "http", with type left at
			// its default.
			result.openInWebView = url.startsWith("http");
		}
		return result;
	}

	/** 首页模型；lastNoticeId为已看过的最新通知。 */
	public static PageModel loadHomePage(Context context, String lastNoticeId) throws Exception {
		// The single-argument URLEncoder.encode uses the platform's default encoding.
		return new PageModel(get(context, "/page/Home", "NotifyLastID=" + URLEncoder.encode(lastNoticeId)));
	}

	/** 模块页。 */
	public static ModulePage loadModulePage(Context context, String target, String actionParam) throws Exception {
		// target is encoded but actionParam is appended raw, so actionParam must already be an
		// encoded '&k=v' fragment.
		return new ModulePage(get(context, "/page/Module", "Target=" + URLEncoder.encode(target) + actionParam));
	}

	/** 服务器定义的表单。 */
	public static ApiFormResult requestForm(Context context, int zid, int actionId, String sourceId, String actionParam,
			ActionItem item, boolean useCache) throws Exception {
		// Unlike get, this passes item.cacheMode and the caller's useCache through. zid, actionId
		// and sourceId come from the arguments, not from item.
		return new ApiFormResult(HttpClient.request(context, getApiUrl(context, "/action/Form", "ZID=" + zid + "&ActionID="
				+ actionId + "&SourceID=" + URLEncoder.encode(sourceId) + actionParam), item.cacheMode, useCache, false));
	}

	/** 执行动作，params为表单的值等"&k=v…"。 */
	public static SubmitResponse submitAction(Context context, ActionItem item, String params) throws Exception {
		// For example, zid 3, actionId 7, sourceId "x", type 240, actionParam "&a=1" and params
		// "&b=2" produce the query ZID=3&ActionID=7&SourceID=x&Type=240&a=1&b=2.
		return new SubmitResponse(get(context, "/action/Submit", "ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + URLEncoder.encode(item.sourceId) + "&Type=" + item.type + item.actionParam + params));
	}

	/** 菜单栏的动作。 */
	public static ArrayList<ActionItem> loadMenu(Context context) throws Exception {
		JSONObject json = get(context, "/page/Menu", "");
		// A reply marked unsuccessful becomes an exception carrying the server's message. A reply
		// with no StatusInfo also throws, with an empty message.
		ActionResult status = new ActionResult(json.optJSONObject("StatusInfo"));
		if (!status.success)
			throw new Exception(status.message);
		return ActionItem.parseList(json.optJSONArray("actions"));
	}

	/** 上次提醒之后的最新内容。 */
	public static AlarmInfo checkNew(Context context, long newLastId) throws Exception {
		JSONObject json = get(context, "/utility/CheckNew", "NewLastID=" + newLastId);
		ActionResult status = new ActionResult(json.optJSONObject("StatusInfo"));
		if (!status.success)
			throw new Exception(status.message);
		// The same top-level object is read both as status and as the alarm, so the alarm fields
		// sit beside StatusInfo in the reply.
		return new AlarmInfo(json);
	}

	/**
	 * 个人页或其列表的一页；actionParam是"&k=v…"，或已带"?"的完整地址。
	 */
	public static HomePage getHomePage(Context context, String actionParam, int page, int pageSize) throws Exception {
		String paging = "&CurrentPage=" + page + "&PageSize=" + pageSize;
		// An absolute actionParam is itself the base URL, so it must already contain '?', and
		// paging and common parameters are appended directly to it. Anything else is treated as a
		// fragment for the HomePage endpoint.
		if (actionParam.startsWith("http"))
			return new HomePage(HttpClient.request(context, actionParam + paging + AppConfig.getCommonParams(context), 0, true, false));
		return new HomePage(get(context, "/weshop/user/HomePage", actionParam + paging));
	}

	/** 当前用户的店铺。 */
	public static UserInfoResponse fetchUserInfo(Context context) throws Exception {
		return new UserInfoResponse(get(context, "/weshop/user/WsUserInfo", ""));
	}

	/** 做一次个人页的一键动作。 */
	public static PersonalInfoResult getPersonalInfo(Context context, String targetId) throws Exception {
		return new PersonalInfoResult(get(context, "/weshop/user/WsUserAction", "TargetID=" + URLEncoder.encode(targetId)));
	}

	/** 删除自己的评论。 */
	public static ActionResult deleteComment(Context context, long commentId) throws Exception {
		// Only the StatusInfo block is kept, and a missing block gives an unsuccessful result.
		return new ActionResult(get(context, "/weshop/item/WsCommentDelete", "CommentID=" + commentId).optJSONObject("StatusInfo"));
	}

	/** 取消收藏。 */
	public static FavoriteResponse removeFavorite(Context context, long itemId, String gid) throws Exception {
		return new FavoriteResponse(get(context, "/weshop/item/WsUserFavRemove", "ItemId=" + itemId + "&gid=" + URLEncoder.encode(gid)));
	}

	/** 发表评论；extra是"&k=v…"（回复的对象）。 */
	public static PostResult post(Context context, String sourceId, String content, int type, String extra, long toUid,
			String title, String imageUrl) throws Exception {
		// Each text field is URL-encoded and so must be non-null, and extra is appended raw at the
		// end.
		return new PostResult(get(context, "/weshop/item/WsCommentAdd", "SourceID=" + URLEncoder.encode(sourceId) + "&Content="
				+ URLEncoder.encode(content) + "&Type=" + type + "&ToUID=" + toUid + "&Title=" + URLEncoder.encode(title)
				+ "&ImageUrl=" + URLEncoder.encode(imageUrl) + extra));
	}

	/** 评论列表的一页。 */
	public static CommentPage fetchComments(Context context, String actionParam, int page, int pageSize) throws Exception {
		// actionParam is placed first, with the paging parameters after it.
		return new CommentPage(get(context, "/weshop/item/WsCommentList", actionParam + "&CurrentPage=" + page + "&PageSize=" + pageSize));
	}

	/** 按类型的评论列表的一页。 */
	public static CommentPage fetchCommentsByType(Context context, String actionParam, int page, int pageSize) throws Exception {
		// This is the same request as fetchComments, with ByType=1 appended to actionParam.
		return fetchComments(context, actionParam + "&ByType=1", page, pageSize);
	}

	/** 内容页（网页）：宽width像素。 */
	public static PageInfo loadHtmlPage(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String title, String extra, int width, ActionItem action, boolean detailMode) throws Exception {
		// detailMode is sent as Detail=1 or Detail=0, and extra is appended last so it can add
		// more parameters.
		return new PageInfo(get(context, "/content/Html", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ URLEncoder.encode(sourceId) + param + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&Width=" + width
				+ "&Detail=" + (detailMode ? 1 : 0) + extra));
	}

	/** 购物车：按店分组的商品和默认收货人。 */
	public static ShopCartListResponse getShopCartList(Context context) throws Exception {
		return new ShopCartListResponse(get(context, "/weshop/order/WsShopCartList", ""));
	}

	/** 按数量和收货地址询一件商品的运费和优惠。 */
	public static PriceQueryResult queryOrderPrice(Context context, long productId, int quantity, long addressId, long specId)
			throws Exception {
		// productId is sent as ItemID, specId as SkuID, quantity as BuyCount and addressId as
		// ReceiverId.
		return new PriceQueryResult(get(context, "/weshop/order/WsOrderPriceQuery", "ItemID=" + productId + "&BuyCount=" + quantity
				+ "&ReceiverId=" + addressId + "&SkuID=" + specId));
	}

	/** 当前用户的收货地址表。 */
	public static ReceiverAddress getReceiverAddress(Context context) throws Exception {
		return new ReceiverAddress(get(context, "/weshop/user/WsReceiverList", ""));
	}

	/** 只有确定按钮的提示框。 */
	public static void showDialog(Activity activity, String title, String message, int icon) {
		// The dialog has only a positive OK button, and pressing it closes the dialog.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static ProgressDialog showProgressDialog(Context context, String title, String message, boolean cancelable) {
		// Shows an indeterminate progress dialog; cancelable decides whether it can be dismissed
		// without code.
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** 我的订单的一页；actionParam是"k=v&…"。 */
	public static MyOrderResult getMyOrders(Context context, String actionParam, int pageSize, int page) throws Exception {
		// Here actionParam comes last, after an explicit '&', so for this call it must not start
		// with '&'.
		return new MyOrderResult(get(context, "/weshop/order/WsMyOrderList", "CurrentPage=" + page + "&PageSize=" + pageSize + "&" + actionParam));
	}

	/** 一个订单（或其中一个包裹）的物流。 */
	public static LogisticResponse getLogisticInfo(Context context, String actionParam) throws Exception {
		// actionParam is used as the whole query string, placed before the common parameters.
		return new LogisticResponse(get(context, "/weshop/order/WsLogistics", actionParam));
	}

	/** 保存改过的收货地址。 */
	public static ActionResult updateReceiverAddress(Context context, ReceiverAddressData data) throws Exception {
		// Numeric ids are sent as they are, every text field is URL-encoded, and IsDefault carries
		// the string form of data.isDefault.
		return new ActionResult(get(context, "/weshop/user/WsReceiverEdit", "ID=" + data.id + "&Province=" + data.provinceId + "&City="
				+ data.cityId + "&District=" + data.districtId + "&postCode=" + URLEncoder.encode(data.postCode) + "&address="
				+ URLEncoder.encode(data.address) + "&receiverName=" + URLEncoder.encode(data.receiverName) + "&mobileNumber="
				+ URLEncoder.encode(data.mobileNumber) + "&areaCode=" + URLEncoder.encode(data.areaCode) + "&phoneNumber="
				+ URLEncoder.encode(data.phoneNumber) + "&phoneExt=" + URLEncoder.encode(data.phoneExt) + "&IsDefault=" + data.isDefault)
				.optJSONObject("StatusInfo"));
	}

	/** 删除一个收货地址。 */
	public static ActionResult deleteReceiverAddress(Context context, int id) throws Exception {
		return new ActionResult(get(context, "/weshop/user/WsReceiverDelete", "ID=" + id).optJSONObject("StatusInfo"));
	}

	/** 一个地区的下级地区；0是省一级。 */
	public static AddressRequest getCityList(Context context, int parentId) throws Exception {
		return new AddressRequest(get(context, "/weshop/user/WsRegionList", "ParentID=" + parentId));
	}

	/** 会话列表的一页：每个对方的最后一条消息和未读数。 */
	public static LastMessageResult loadLastMessages(Context context, int pageSize, int page) throws Exception {
		// This endpoint names its page parameter Page rather than CurrentPage.
		return new LastMessageResult(get(context, "/weshop/user/WsMsgLast", "PageSize=" + pageSize + "&Page=" + page));
	}

	/** 与一人的消息的一页，最新的在前；actionParam是"&toUID=…"。 */
	public static MessageHistoryResult loadMessageHistory(Context context, String actionParam, int pageSize, int page)
			throws Exception {
		// actionParam is placed first and supplies the other party, and the page size and page
		// follow it.
		return new MessageHistoryResult(get(context, "/weshop/user/WsMsgList", actionParam + "&PageSize=" + pageSize + "&Page=" + page));
	}

	/** 混合应用启动时要弹的广告，没有时为null。 */
	public static AdvPopup loadAdvPopup(Context context) throws Exception {
		JSONObject json = get(context, "/page/AdvPopup", "");
		// has() separates a missing popup, which returns null, from a present one. getJSONObject
		// throws if popup exists but is not an object.
		return json.has("popup") ? new AdvPopup(json.getJSONObject("popup")) : null;
	}

	/** 微博（showType 3）或个人（showType 301）页的页面信息；参数同loadHtmlPage。 */
	public static PageInfo loadDetailPage(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String title, String extra, int width, ActionItem action, boolean detailMode) throws Exception {
		// Takes the same parameters as loadHtmlPage but sends them to DetailPage.
		return new PageInfo(get(context, "/content/DetailPage", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
				+ URLEncoder.encode(sourceId) + param + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&Width=" + width
				+ "&Detail=" + (detailMode ? 1 : 0) + extra));
	}

	/** 微博详情和第一页转发、评论；参数同loadHtmlPage。 */
	public static DetailData getWeiboDetail(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String title, String extra, int width, ActionItem action, boolean useCache) throws Exception {
		// No Detail parameter is sent. Caching follows action.cacheMode and useCache, so action
		// must be non-null.
		return new DetailData(HttpClient.request(context, getApiUrl(context, "/content/WeiboDetail", "ZID=" + zid + "&ActionID="
				+ actionId + "&SourceID=" + URLEncoder.encode(sourceId) + param + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize
				+ "&Width=" + width + extra), action.cacheMode, useCache, false));
	}

	/** 转发或评论列表的第page页；detailId是"微博编号&List=列表类型"。 */
	public static WeiboPageResult getWeiboPage(Context context, String detailId, int page, boolean useCache) throws Exception {
		// detailId is not encoded because it carries its own "&List=" part. Cache mode is 0,
		// combined with the caller's useCache.
		return new WeiboPageResult(HttpClient.request(context, getApiUrl(context, "/content/WeiboList", "ID=" + detailId + "&Page=" + page),
				0, useCache, false));
	}

	/** 好友动态的一页；userId为空时是当前用户的好友。 */
	public static DynamicPage fetchDynamic(String userId, int page, int pageSize) throws Exception {
		// Uses the application instance as context, so no activity is needed. userId is encoded
		// and so must be non-null.
		return new DynamicPage(get(MyApplication.instance, "/weshop/user/WsFriendDynamic", "UserID=" + URLEncoder.encode(userId)
				+ "&Page=" + page + "&PageSize=" + pageSize));
	}

	/** 图片来源的大图页的地址。 */
	public static String getImageViewUrl(Context context, String sourceId) {
		// Only builds the address; no request is sent.
		return getApiUrl(context, "/content/ImageView", "SourceID=" + URLEncoder.encode(sourceId));
	}

	/** 图片来源的原图的完整地址。 */
	public static String getOriginImageUrl(Context context, String sourceId) throws Exception {
		JSONObject json = get(context, "/content/OriginImage", "SourceID=" + URLEncoder.encode(sourceId));
		ActionResult status = new ActionResult(json.optJSONObject("StatusInfo"));
		if (!status.success)
			throw new Exception(status.message);
		// The reply's url goes through getImageUrl, so a relative path gets the server prefix and
		// an absolute one is returned unchanged.
		return getImageUrl(context, json.optString("url"), 0, 0);
	}

	/** 列表动作的第page页，每页20项；extra为"&k=v…"。 */
	public static ListInfo loadList(Context context, ActionItem item, String extra, int page, int imageSize, boolean useCache)
			throws Exception {
		// The page size is fixed at 20 in the query. item.actionParam and then extra are appended
		// after ImageSize, and caching follows item.cacheMode with the caller's useCache.
		return new ListInfo(HttpClient.request(context, getApiUrl(context, "/action/List", "ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + URLEncoder.encode(item.sourceId) + "&CurrentPage=" + page + "&PageSize=20&ImageSize=" + imageSize
				+ item.actionParam + extra), item.cacheMode, useCache, false));
	}
}
