/*
 * Handles the submit button on the item detail page in two steps. While the spec panel is hidden,
 * a click only reveals it, turns its arrow on API 11 and later, and starts HeightAnimTask. Once
 * the panel is shown, a click checks login and dispatches action 230 with the item, SKU and count
 * as a query string.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，提交所选规格和数量的按钮点击监听
 */
public final class AddToCartClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public AddToCartClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onClick(View v) {
		/*规格选择框是否未显示*/
		if (WeShopDetailPageView.isSpecPanelHidden(page)) {
			/*显示*/
			WeShopDetailPageView.getSpecPanel(page).setVisibility(View.VISIBLE);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				/*当API大于等于11,则箭头旋转180度*/
				WeShopDetailPageView.getSpecArrow(page).setRotation(180);
			}
			/*执行展开动画*/
			new HeightAnimTask(page).execute(Math.abs(WeShopDetailPageView.getSpecPanel(page).getHeight()), 15);
		} else {
			/* 判断是否登陆 */
			if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(page))) {
				/*如果登陆了就提交*/
				String param = "?ItemID=" + WeShopDetailPageView.getItemId(page) + "&SkuID="
						+ WeShopDetailPageView.getSkuId(page) + "&BuyCount="
						+ WeShopDetailPageView.getCountPicker(page).getValue();
				// The SKU id is whatever the page holds now; SkuSelectListener sets it to -1 when
				// no first spec is chosen, giving for example ?ItemID=5&SkuID=-1&BuyCount=2.
				ActionItem actionItem = new ActionItem();/*新建一个行为*/
				actionItem.actionId = 230;
				actionItem.actionParam = param;
				ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(page),
						actionItem, null);
			}
		}
	}
}
