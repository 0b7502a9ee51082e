/*
 * Shows the no-network alert on the home loader's activity. Retry hands this holder to
 * StartLoadListener, and Cancel goes to a DialogDismissListener for the same activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.HomeLoader;
import cn.zhui.client75043.R;

/**
 * 没有网络时的提示框；"重试"再次加载首页。
 */
public final class LoadingHolder implements Runnable {
	HomeLoader host;

	public LoadingHolder(HomeLoader host) {
		this.host = host;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt)
				.setMessage(R.string.no_network).setPositiveButton(R.string.retry, new StartLoadListener(this))
				.setNegativeButton(R.string.cancel, new DialogDismissListener(host.activity)).show();
	}
}
