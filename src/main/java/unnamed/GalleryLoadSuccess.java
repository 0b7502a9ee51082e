package unnamed;

import cn.zhui.client75043.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted by the load task when the result is not a success. It shows that result in a dialog on
 * the handler's thread.
 */
final class GalleryLoadSuccess implements Runnable {
	private GalleryLoadTask owner;
	private ActionResult result;
	private String text;

	GalleryLoadSuccess(GalleryLoadTask paramGalleryLoadTask, ActionResult paramActionResult, String paramString) {
		this.owner = paramGalleryLoadTask;
		this.result = paramActionResult;
		this.text = paramString;
	}

	@Override
	public final void run() {
		this.owner.gallery.showResultDialog(CListGalleryView.getActivity(this.owner.gallery), this.result);
		ArrayList localArrayList = new ArrayList();
		HashMap localHashMap = new HashMap();
		localHashMap.put("text", this.text);
		localArrayList.add(localHashMap);
	}
}
