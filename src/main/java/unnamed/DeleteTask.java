package unnamed;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopDetailPageView;

/** 
* @ClassName DeleteTask 
* 删除评论的线程
*/  
final class DeleteTask implements Runnable {
	
	final DeleteClickListener listener;

	DeleteTask(DeleteClickListener from) {
		super();
		this.listener = from;
	}

	@Override
	public final void run() {
		try {
			ActionResult res = ApiClient.deleteComment(
					WeShopDetailPageView.getActivity(listener.adapter.page),
					listener.item.commentId);
			// Runs on a worker thread. On failure the server's message is shown; on success the
			// row fades out. An exception shows the load-failed message.
			if (!res.success) {//如果没有删除成功
				WeShopDetailPageView.getUiHandler(listener.adapter.page).post(
						new DeleteFailedRunnable(this, res));
			} else {
				WeShopDetailPageView.getUiHandler(listener.adapter.page).post(
						new DeleteAnimRunnable(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopDetailPageView.getUiHandler(listener.adapter.page).post(new ToastMessage(WeShopDetailPageView.getActivity(listener.adapter.page),
					WeShopDetailPageView.getActivity(listener.adapter.page).getString(R.string.load_failed)));
		}
	}
}
