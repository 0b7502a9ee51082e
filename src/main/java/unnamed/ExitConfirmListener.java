/*
 * Handles the confirm button of the exit dialog that HtmlModeTouchListener shows. It reaches the
 * HTML-mode activity through the touch listener's holder, marks the activity's result as OK, and
 * then shuts the app down.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client75043.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlModeTouchListener touchListener;
	ExitConfirmListener(HtmlModeTouchListener touchListener) {
		this.touchListener = touchListener;
	}
	public final void onClick(DialogInterface dialog, int which) {
		touchListener.host.parent.activity.setResult(Activity.RESULT_OK);
		// Close the application, then end the process.
		MyApplication.instance.exitApp();
		System.exit(0);
		
	}
}
