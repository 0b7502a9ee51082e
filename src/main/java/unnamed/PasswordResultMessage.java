/*
 * Shows the given message as a long toast on the activity that the password change task reaches
 * through its listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * 修改密码的结果。
 */
final class PasswordResultMessage implements Runnable {
	private PasswordChangeTask task;
	private String message;

	PasswordResultMessage(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_LONG).show();
	}
}
