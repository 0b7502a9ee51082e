/*
 * Sends the action of the first entry in the item's list group to ActionDispatcher, with the user
 * info view's activity; the list must not be empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopUserInfoView;

public final class ListItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private DynamicItem data;
	
	public ListItemClickListener(WeShopUserInfoView view, DynamicItem data){
		this.view = view;
		this.data = data;
	}
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(view), ((ShopItem)data.listGroup.items.get(0)).action, null);
	}
}
