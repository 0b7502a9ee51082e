/*
 * Handles the retry button of the gallery error dialog. It shows the gallery's loading dialog
 * again and reruns its load task on a new background thread, which requests the same page again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.CListGalleryView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialog errorDialog;

	ErrorRetryListener(GalleryErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getLoadingDialog(this.errorDialog.owner.gallery).show();
		new Thread(CListGalleryView.getLoadTask(this.errorDialog.owner.gallery)).start();
	}
}
