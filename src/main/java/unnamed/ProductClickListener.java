/*
 * Writes action id 200010 onto the product group's more action, then sends it to ActionDispatcher;
 * the change stays on that shared object for anyone who reads it later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class ProductClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private DynamicItem data;
	
	public ProductClickListener(WeShopUserInfoView view, DynamicItem data){
		this.view = view;
		this.data = data;
	}
	
	@Override
	public final void onClick(View v) {
		data.productGroup.moreAction.actionId = 200010;
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view), data.productGroup.moreAction, null);
	}

}
