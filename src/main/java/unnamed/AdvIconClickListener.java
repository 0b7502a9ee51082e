/*
 * A click on the startup ad image runs the first loaded action and cancels the pending hide task.
 * It then hides the ad layout and counts down the dismiss latch so any waiter can continue. With
 * no actions, a click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.PhoneGap;

final class AdvIconClickListener implements View.OnClickListener {

	private AdvIconLoadTask task;
	
	AdvIconClickListener(AdvIconLoadTask task) {
		this.task = task;
	}

	public final void onClick(View v) {
		if (this.task.items.size() > 0) {
			ActionDispatcher.dispatch(task.phoneGap, (ActionItem) this.task.items.get(0), null);
			task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvTask(task.phoneGap));
			PhoneGap.getAdvLayout(task.phoneGap).setVisibility(View.GONE);
			PhoneGap.getAdvDismissLatch().countDown();
		}
	}
}
