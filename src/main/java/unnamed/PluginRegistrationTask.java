/*
 * On the UI thread, initialises the app view and registers the PhoneGapZhuiPlugin class with its
 * plugin manager under that service name.
 */
package unnamed;

import cn.zhui.client75043.PhoneGap;

final class PluginRegistrationTask implements Runnable {
	private SplashAdvTask splashTask;

	PluginRegistrationTask(SplashAdvTask task) {
		this.splashTask = task;
	}

	public final void run() {
		PhoneGap.initAppView(splashTask.phoneGap);
		PhoneGap.getAppView(splashTask.phoneGap).pluginManager
				.addService("PhoneGapZhuiPlugin",
						"cn.zhui.client75043.PhoneGapZhuiPlugin");
	}
}
