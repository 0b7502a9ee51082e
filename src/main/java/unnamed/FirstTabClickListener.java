/*
 * Dispatches the action of the first entry in the detail page's links list on click. The list must
 * hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public FirstTabClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(view),
				WeShopDetailPageView.getDetail(view).links.get(0).action, null);
	}
}
