/*
 * Click handler that dispatches the page user's contact action only when a network connection is
 * available. Without a connection the click is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class NetworkCheckedClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public NetworkCheckedClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
			ActionDispatcher
					.dispatch(WeShopDetailPageView.getActivity(view),
							WeShopDetailPageView.getDetail(view).user.contactAction,
							null);
		}
	}
}
