/*
 * Schedules the hide-advert task on the main handler, to run after the popup's configured show
 * duration.
 */
package unnamed;

import cn.zhui.client75043.PhoneGap;

final class AdvHideTask implements Runnable {
	private SplashAdvTask splashTask;

	AdvHideTask(SplashAdvTask task) {
		this.splashTask = task;
	}

	public final void run() {
		splashTask.phoneGap.handler.postDelayed(PhoneGap.getHideAdvTask(splashTask.phoneGap),
				splashTask.phoneGap.advPopup.showDuration);
	}
}
