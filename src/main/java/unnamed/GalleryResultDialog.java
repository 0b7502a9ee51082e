/*
 * Shows a failed load result in the gallery's dialog when posted to run.
 */
package unnamed;

import cn.zhui.client75043.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted by the load task when the result is not a success. It shows that result in a dialog on
 * the handler's thread.
 */
final class GalleryResultDialog implements Runnable {
	private GalleryLoadTask owner;
	private ActionResult result;
	/**
	 * Stored with the result and placed in a single row map after the dialog is shown.
	 */
	private String text;

	GalleryResultDialog(GalleryLoadTask loadTask, ActionResult result, String text) {
		this.owner = loadTask;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		// The dialog is shown with the gallery's activity and the result passed in, so what it
		// shows is fixed when the runnable is built.
		this.owner.gallery.showResultDialog(CListGalleryView.getActivity(this.owner.gallery), this.result);
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", this.text);
		rows.add(row);
	}
}
