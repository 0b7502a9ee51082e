/*
 * Adds the selected item to the cart on a worker thread started by ExpandToggleListener. It builds
 * the WsShopCartAdd URL from the item id, the SKU id and the picker count, then requests it and
 * parses a CartCountResponse. It then posts the matching runnable to the page's UI handler.
 * Success posts CartAddSuccessRunnable only when the returned count is positive. A failed status
 * posts CartAddMessageRunnable, and an exception posts CartAddErrorRunnable.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopDetailPageView;
import org.json.JSONObject;

/**
 * 商品详情页面，加入购物车的线程，向购物车中添加商品
 */
final class CartAddRunnable implements Runnable {
	final ExpandToggleListener owner;

	CartAddRunnable(ExpandToggleListener from) {
		super();
		this.owner = from;
	}

	@Override
	public final void run() {
		try {
			BaseActivity ctx = WeShopDetailPageView.getActivity(owner.page);
			/*根据ItemID,SkuId,ItemNum创建字符串*/
			String url = AppConfig.getServerUrl(ctx, "")
					+ "/weshop/order/WsShopCartAdd."
					+ AppConfig.pageExtension + "?ItemID="
					+ WeShopDetailPageView.getItemId(owner.page) + "&SkuId="
					+ WeShopDetailPageView.getSkuId(owner.page) + "&Num="
					+ WeShopDetailPageView.getCountPicker(owner.page).getValue()
					+ AppConfig.getCommonParams(ctx);
			/* 请求接口，获取添加是否成功等信息 */
			JSONObject json = HttpClient.request(ctx, url, 0, true, false);
			/* 解析返回结果 */
			CartCountResponse ret = new CartCountResponse(json);

			/* 处理结果 */
			if (ret.status.success) {//如果添加成功
				// A success with a count of 0 posts nothing, so no toast or badge update appears,
				// though the dialog is still dismissed below.
				if (ret.count > 0) {//如果购物车内商品数量大于0
					WeShopDetailPageView.getUiHandler(owner.page).post(
							new CartAddSuccessRunnable(this, ret));
				}
			} else {
				WeShopDetailPageView.getUiHandler(owner.page).post(
						new CartAddMessageRunnable(this, ret));
			}

			WeShopDetailPageView.getProgressDialog(owner.page).dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopDetailPageView.getProgressDialog(owner.page).dismiss();
			WeShopDetailPageView.getUiHandler(owner.page).post(
					new CartAddErrorRunnable(this, ex));
		}
	}
}
