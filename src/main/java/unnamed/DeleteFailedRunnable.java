/*
 * Runnable that carries a DeleteTask and its result and reports the result's message on the page.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopDetailPageView;

/** 
* @ClassName DeleteFailedRunnable 
* 删除评论失败时显示返回的信息
*/  
final class DeleteFailedRunnable implements Runnable {
	private DeleteTask owner;
	private ActionResult result;

	DeleteFailedRunnable(DeleteTask from, ActionResult result) {
		super();
		this.owner = from;
		// The result is kept so run can show its message later.
		this.result = result;
	}

	@Override
	public final void run() {
		// Shows the server's message, through the page, after a delete that was not successful.
		WeShopDetailPageView.showMessage(owner.listener.adapter.page,WeShopDetailPageView.getActivity(owner.listener.adapter.page), result.message);
	}
}
