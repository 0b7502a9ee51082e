/*
 * Runs on the gallery's handler to show an alert with the load exception's message. Its retry and
 * close buttons are wired to ErrorRetryListener and ErrorExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.CListGalleryView;

final class GalleryErrorDialog implements Runnable {
	private Exception error;
	final GalleryLoadTask owner;

	GalleryErrorDialog(GalleryLoadTask loadTask, Exception error) {
		this.owner = loadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception thrown while building or showing the alert is caught and ignored, so no
		// dialog appears.
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(this.owner.gallery)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry, new ErrorRetryListener(this)).setNegativeButton(R.string.dialog_close, new ErrorExitListener(this)).show();
			return;
		} catch (Exception ignored) {
		}
	}
}
