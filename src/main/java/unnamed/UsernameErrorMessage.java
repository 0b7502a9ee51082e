/*
 * Runnable that shows a fixed string resource as a long toast on task.listener.layout.activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * 修改用户名的请求失败。
 */
final class UsernameErrorMessage implements Runnable {
	private UsernameChangeTask task;

	UsernameErrorMessage(UsernameChangeTask task, Exception error) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, 2131165199, Toast.LENGTH_LONG).show();
	}
}
