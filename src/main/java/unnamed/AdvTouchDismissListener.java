/*
 * Dismisses the splash advert on any touch. It cancels the pending timed hide so that task cannot
 * run later, hides the layout at once and releases the dismiss latch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.PhoneGap;

final class AdvTouchDismissListener implements View.OnTouchListener {
	private AdvPopupSetupTask popupSetup;

	AdvTouchDismissListener(AdvPopupSetupTask task) {
		this.popupSetup = task;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		popupSetup.splashTask.phoneGap.handler.removeCallbacks(PhoneGap
				.getHideAdvTask(popupSetup.splashTask.phoneGap));
		PhoneGap.getAdvLayout(popupSetup.splashTask.phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdvDismissLatch().countDown();
		return true;
	}
}
