/*
 * Dialog button handler that hands a URL to the system with ACTION_VIEW, from either of two
 * owners.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 确认下载：把文件地址交给系统打开。
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private android.app.Activity activity;
	private String url;

	DownloadConfirmListener(DownloadStartListener owner, String url) {
		// Each constructor takes the activity from a different owner.
		this.activity = owner.activity;
		this.url = url;
	}

	DownloadConfirmListener(InnerDownloadListener owner, String url) {
		this.activity = owner.view.context;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// If no app can handle the URL, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
