/*
 * Opens the base activity to show the item's pictures. The intent carries the picture list and a
 * new action with id 200002 as its ActionItem extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public PicturesClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(WeShopDetailPageView.getActivity(view),
				BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).item.pictures);
		// Only actionId is set. Every other field keeps the value the ActionItem constructor gives
		// it.
		final ActionItem action = new ActionItem();
		action.actionId = 200002;
		intent.putExtra("ActionItem", action);
		WeShopDetailPageView.getActivity(view).startActivity(intent);
	}
}
