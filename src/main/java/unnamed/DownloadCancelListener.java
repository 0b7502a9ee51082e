/*
 * Dialog button handler that only dismisses the dialog. Neither constructor keeps its owner.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 取消下载。
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(DownloadStartListener owner) {
	}

	DownloadCancelListener(InnerDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
