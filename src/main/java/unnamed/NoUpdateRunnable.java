/*
 * Shows the update result's status message as a long toast on the activity, reached through
 * task.task.adapter.
 */
package unnamed;

import android.widget.Toast;

/**
 * 没有新版本。
 */
final class NoUpdateRunnable implements Runnable {
	private UpdateCheckTask task;
	private UpdateResult result;

	NoUpdateRunnable(UpdateCheckTask task, UpdateResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(task.task.adapter.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
