/*
 * Click handler that dispatches the page user's contact action only when a network connection is
 * available. Without a connection the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class MessageClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public MessageClickListener(final WeShopDetailPageView view) {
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
