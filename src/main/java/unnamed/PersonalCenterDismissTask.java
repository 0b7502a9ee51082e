package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Posted when the load throws. It only calls dismiss on g(view).
 */
final class PersonalCenterDismissTask implements Runnable {
	private PersonalCenterLoadTask2 task;
	
	PersonalCenterDismissTask(PersonalCenterLoadTask2 task) {
		this.task = task;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
	}
}
