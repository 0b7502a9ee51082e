/*
 * On a tap, builds a new ActionItem whose id is the position given at construction, records the
 * same value as the view's pending action, then dispatches it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class ShopEntryClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	public ShopEntryClickListener(WeShopUserInfoView view, int position){
		this.view = view;
		this.position = position;
	}
	private int position;
	
	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionId = position;
		// Stored before the dispatch so that UserInfoResultListener can later compare it with 232
		// or 200009.
		WeShopUserInfoView.setPendingAction(view, position);
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view), action, null);
	}
}
