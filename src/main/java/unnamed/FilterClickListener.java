package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，筛选按钮点击
 */
public final class FilterClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public FilterClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// Runs action 232 with FilterType=3 through FavListLoadTask; nothing from the current item is
		// passed.
		ActionItem actionItem = new ActionItem();//构造一个行为
		actionItem.actionId = 232;
		actionItem.actionParam = "FilterType=" + 3;//set type
		new FavListLoadTask(WeShopDetailPageView.getActivity(page), actionItem, 1, null, null, null)
				.execute();
	}

}
