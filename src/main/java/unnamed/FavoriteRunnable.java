/*
 * Toggles the favorite state of the loaded item on a worker thread, choosing the request from
 * item.favorited. A favorited item goes through ApiClient.removeFavorite; any other goes through a
 * WsUserFavAdd URL built from the item id and gid. On success it adjusts item.favoriteCount by one
 * and posts a result runnable to the UI handler. On failure it posts a failed runnable with the
 * response. The progress dialog is dismissed on every path, including exceptions, which are only
 * printed.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopDetailPageView;
import org.json.JSONObject;

/**
 * 商品详情页面，喜欢或取消喜欢该商品
 */
final class FavoriteRunnable implements Runnable {
	final FavoriteClickListener owner;

	FavoriteRunnable(FavoriteClickListener from) {
		super();
		this.owner = from;
	}

	@Override
	public final void run() {
		try {
			/* 如果商品已经被喜欢，则发送取消喜欢的请求 */
			if (WeShopDetailPageView.getDetail(owner.page).item.favorited) {
				FavoriteResponse ret = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(owner.page),
						WeShopDetailPageView.getDetail(owner.page).item.id, 
						WeShopDetailPageView.getDetail(owner.page).item.gid);
				// The count changes on this worker thread before the posted runnable runs, so that
				// runnable sees the new value; for example, 12 becomes 11 on a successful removal.
				if (ret.status.success)
					WeShopDetailPageView.getDetail(owner.page).item.favoriteCount--;
				if (!ret.status.success) {
					WeShopDetailPageView.getUiHandler(owner.page).post(
							new FavoriteRemoveFailedRunnable(this, ret));
				} else {
					WeShopDetailPageView.getUiHandler(owner.page).post(
							new ListItemRemover(this, ret));
				}
				/* 如果商品还未被喜欢，则发送请求添加一个喜欢的商品 */
			} else {
				BaseActivity ctx = WeShopDetailPageView.getActivity(owner.page);
				/*根据ItemID,itemgid创建字符串*/
				String url = AppConfig.getServerUrl(ctx, "")
						+ "/weshop/item/WsUserFavAdd."
						+ AppConfig.pageExtension
						+ "?ItemId="
						+ WeShopDetailPageView.getDetail(owner.page).item.id
						+ "&gid="
						+ WeShopDetailPageView.getDetail(owner.page).item.gid
						+ AppConfig.getCommonParams(ctx);
				/*请求这个网址*/
				JSONObject json = HttpClient.request(ctx, url, 0, true, false);
				/*解析返回的信息*/
				FavoriteResponse ret = new FavoriteResponse(json);
				if (ret.status.success)
					WeShopDetailPageView.getDetail(owner.page).item.favoriteCount++;
				if (!ret.status.success) {//如果添加失败
					WeShopDetailPageView.getUiHandler(owner.page).post(
							new FavoriteAddFailedRunnable(this, ret));
				} else {
					WeShopDetailPageView.getUiHandler(owner.page).post(
							new FavoriteAddRunnable(this, ret));
				}
			}
			WeShopDetailPageView.getProgressDialog(owner.page).dismiss();
		} catch (Exception ex) {
			WeShopDetailPageView.getProgressDialog(owner.page).dismiss();
			ex.printStackTrace();
		}
	}
}
