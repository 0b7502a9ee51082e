/*
 * Runnable that shows the message given at construction as a long toast on the activity reached
 * through task.listener.layout.
 */
package unnamed;

import android.widget.Toast;

/**
 * 修改用户名的结果。
 */
final class UsernameResultMessage implements Runnable {
	private UsernameChangeTask task;
	private String message;

	UsernameResultMessage(UsernameChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_LONG).show();
	}
}
