package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.CListGalleryView;

/**
 * Exit finishes the gallery's whole activity, not only the dialog.
 */
final class ErrorExitListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialog errorDialog;

	ErrorExitListener(GalleryErrorDialog paramGalleryErrorDialog) {
		this.errorDialog = paramGalleryErrorDialog;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		CListGalleryView.getActivity(this.errorDialog.owner.gallery).finish();
	}
}
