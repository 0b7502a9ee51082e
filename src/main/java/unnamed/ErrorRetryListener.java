package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.CListGalleryView;

/**
 * Retry shows the progress dialog again, because the load task dismisses it, then reruns the load
 * on a new thread.
 */
final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialog errorDialog;

	ErrorRetryListener(GalleryErrorDialog paramGalleryErrorDialog) {
		this.errorDialog = paramGalleryErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		CListGalleryView.getLoadingDialog(this.errorDialog.owner.gallery).show();
		new Thread(CListGalleryView.getLoadTask(this.errorDialog.owner.gallery)).start();
	}
}
