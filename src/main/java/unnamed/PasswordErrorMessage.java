/*
 * Shows a long toast from a fixed string resource on the activity that the password change task
 * reaches through its listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * 修改密码的请求失败。
 */
final class PasswordErrorMessage implements Runnable {
	private PasswordChangeTask task;

	PasswordErrorMessage(PasswordChangeTask task, Exception error) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, 2131165199, Toast.LENGTH_LONG).show();
	}
}
