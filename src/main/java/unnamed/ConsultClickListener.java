/*
 * When clicked, starts ShopCartTask with a bare action 250 for the page's activity; any exception
 * thrown while creating or starting the task is printed and otherwise ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

/**
 * 商品详情页面，按钮点击后执行对应的行为
 */
public final class ConsultClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public ConsultClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		try {
			ActionItem actionItem = new ActionItem();//构造一个行为
			actionItem.actionId = 250;
			new ShopCartTask(WeShopDetailPageView.getActivity(page), actionItem, 0, null, null,
					null).execute();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
