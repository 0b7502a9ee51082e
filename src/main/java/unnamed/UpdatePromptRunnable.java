/*
 * Builds and shows an alert with the new-version text on whatever thread runs it, so it must run
 * on the UI thread. The positive button starts an ACTION_VIEW intent for the download address. The
 * negative button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client75043.R;

/**
 * 有新版本：提示，确定后把下载地址交给系统。
 */
final class UpdatePromptRunnable implements Runnable {
	private UpdateCheckTask task;
	private String info;
	private String downloadUrl;

	UpdatePromptRunnable(UpdateCheckTask task, String info, String downloadUrl) {
		this.task = task;
		this.info = info;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		new AlertDialog.Builder(task.task.adapter.activity).setIcon(R.drawable.icon).setTitle(R.string.newversion)
				.setMessage(info).setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Uri.parse does not validate, so downloadUrl reaches startActivity
						// exactly as received.
						task.task.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
