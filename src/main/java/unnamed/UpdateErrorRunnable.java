/*
 * Shows a fixed string resource as a long toast on the activity reached through task.task.adapter.
 */
package unnamed;

import android.widget.Toast;

/**
 * 检查更新的请求失败。
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckTask task;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.task.adapter.activity, 2131165199, Toast.LENGTH_LONG).show();
	}
}
