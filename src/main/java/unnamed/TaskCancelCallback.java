/*
 * When the page is destroyed, cancels its comment and content load tasks, allowing a running task
 * to be interrupted. A task that was never created is skipped.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

public final class TaskCancelCallback implements DestroyCallback {
	private WeShopDetailPageView view;

	public TaskCancelCallback(final WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onDestroy() {
		if (WeShopDetailPageView.getCommentLoadTask(view) != null) {
			WeShopDetailPageView.getCommentLoadTask(view).cancel(
					true);
		}
		if (WeShopDetailPageView.getContentLoadTask(view) != null) {
			WeShopDetailPageView.getContentLoadTask(view).cancel(
					true);
		}
	}

}
