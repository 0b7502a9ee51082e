/*
 * Pairs an activity with the action it runs; ActionSubmitTask passes one to AlertRunnable after a
 * submit.
 */
package unnamed;

import android.app.Activity;

/**
 * 执行动作的界面和动作。
 */
public class ActivityHost {
	public Activity activity;
	public ActionItem actionItem;

	public ActivityHost(Activity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
	}
}
