/*
 * Shows the status message from the server's account response as a long toast, on the activity
 * reached through the task's listener layout.
 */
package unnamed;

import android.widget.Toast;

/**
 * 登录被拒绝：显示服务器的消息。
 */
final class LoginFailureMessage implements Runnable {
	private LoginTask task;
	private AccountResponse response;

	LoginFailureMessage(LoginTask task, AccountResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
