/*
 * Shows an alert when automatic registration fails, with a button to retry and one to quit.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client75043.R;

/**
 * 自动注册失败时的提示框：重试或退出。
 */
public final class RegisterErrorRunnable implements Runnable {
	private RegisterTask task;

	public RegisterErrorRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// task.context must be an Activity, or this cast fails.
		final Activity activity = (Activity) task.context;
		// Uses the server's status message when a result arrived, and the generic load failure
		// text otherwise.
		String message = task.result != null ? task.result.status.message : activity.getString(R.string.load_failed);
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Retry runs a fresh RegisterTask because an AsyncTask instance can
						// execute only once.
						new RegisterTask(activity).execute();
					}
				}).setNegativeButton(R.string.cancel_app, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel finishes the activity, which ends this screen.
						activity.finish();
					}
				}).show();
	}
}
