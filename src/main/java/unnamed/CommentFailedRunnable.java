/*
 * Runs on the UI handler after a comment post fails. It shows the server's status message on the
 * detail page of the submitting listener.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

final class CommentFailedRunnable implements Runnable {
	private SubmitRunnable holder;
	private PostResult result;

	CommentFailedRunnable(final SubmitRunnable holder,
			final PostResult result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(holder.owner.view,
				WeShopDetailPageView.getActivity(holder.owner.view),
				result.status.message);
	}
}
