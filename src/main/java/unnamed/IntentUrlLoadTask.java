/*
 * Once the advert is finished, reads the "url" extra from the launching intent and hands it to
 * PhoneGap to load; a missing extra gives null.
 */
package unnamed;

import cn.zhui.client75043.PhoneGap;

final class IntentUrlLoadTask implements Runnable {
	private SplashAdvTask splashTask;

	IntentUrlLoadTask(SplashAdvTask task) {
		this.splashTask = task;
	}

	public final void run() {
		String url = splashTask.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.loadIntentUrl(splashTask.phoneGap, url);
	}
}
