/*
 * A Runnable that, when run, sets the application's flag to false through MyApplication.setFlag.
 */
package unnamed;

import cn.zhui.client75043.MyApplication;

public final class DeferredFlagReset implements Runnable {
	private MyApplication application;

	public DeferredFlagReset(final MyApplication application) {
		this.application = application;
	}

	public final void run() {
		MyApplication.setFlag(application, false);
	}
}
