/*
 * Sends the action of the third product in the item's product group to ActionDispatcher, with the
 * user info view's activity; the group needs at least three products.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class ThirdItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private DynamicItem data;
	
	public ThirdItemClickListener(WeShopUserInfoView view, DynamicItem data){
		this.view = view;
		this.data = data;
	}
	
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view), ((ShopItem)data.productGroup.products.get(2)).action, null);
	}
}
