/*
 * Shows a long toast from a fixed string resource on the activity reached through the task's
 * listener layout, whatever the error was.
 */
package unnamed;

import android.widget.Toast;

/**
 * 登录请求失败。
 */
final class LoginErrorMessage implements Runnable {
	private LoginTask task;

	LoginErrorMessage(LoginTask task, Exception error) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, 2131165199, Toast.LENGTH_LONG).show();
	}
}
