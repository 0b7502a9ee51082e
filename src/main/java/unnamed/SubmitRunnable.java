/*
 * Posts the input view's comment text, together with the page's source id, post type and extra,
 * and the user id. It hands a success or failure step to the UI handler and dismisses the progress
 * dialog afterwards.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

final class SubmitRunnable implements Runnable {
	final SubmitClickListener owner;

	SubmitRunnable(final SubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// If no reply prefix is set, or the text no longer contains it, both reply ids are
			// reset to 0 before posting.
			if (WeShopDetailPageView.getReplyPrefix(owner.view) == null
					|| WeShopDetailPageView.getInputView(owner.view).getText().toString()
							.indexOf(WeShopDetailPageView.getReplyPrefix(owner.view)) == -1) {
				WeShopDetailPageView.setReplyCommentId(owner.view, 0L);
				WeShopDetailPageView.setReplyTargetId(owner.view, 0L);
			}
			final PostResult result = ApiClient.post(WeShopDetailPageView.getActivity(owner.view),
					WeShopDetailPageView.getSourceId(owner.view), WeShopDetailPageView
							.getInputView(owner.view).getText().toString(),
					WeShopDetailPageView.getPostType(owner.view), WeShopDetailPageView
							.getPostExtra(owner.view),
					WeShopDetailPageView.getDetail(owner.view).user.uid, "", "");
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(owner.view).post(
						new CommentPostedRunnable(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(owner.view).post(
						new CommentFailedRunnable(this, result));
			}
			// The dialog is dismissed on both the result path and the exception path. An exception
			// posts no UI step, so the input keeps its text.
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
		} catch (final Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(owner.view).dismiss();
		}
	}
}
