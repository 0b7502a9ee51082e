/*
 * Dispatches the action of the second entry in the detail page's links list on click. The list
 * must hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class SecondTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public SecondTabClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
				WeShopDetailPageView.getDetail(view).links.get(1).action, null);
	}
}
