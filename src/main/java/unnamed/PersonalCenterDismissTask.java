package unnamed;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Posted when the load throws or the server refuses it. It only dismisses the progress dialog.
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
