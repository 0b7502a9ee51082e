/*
 * Handles the close button of the gallery error dialog by finishing the activity that hosts the
 * gallery whose load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.CListGalleryView;

final class ErrorExitListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialog errorDialog;

	ErrorExitListener(GalleryErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGalleryView.getActivity(this.errorDialog.owner.gallery).finish();
	}
}
