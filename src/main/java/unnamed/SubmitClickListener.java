/*
 * Starts a comment submission when a network connection exists. It shows the page's progress
 * dialog, then runs the post on a new thread. Without a connection the click is ignored and no
 * dialog appears.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class SubmitClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public SubmitClickListener(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
			WeShopDetailPageView.getProgressDialog(view).show();
			new Thread(new SubmitRunnable(this)).start();
		}
	}
}
