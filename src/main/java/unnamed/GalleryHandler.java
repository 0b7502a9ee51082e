/*
 * Handler built for a gallery view that adds no handling and passes each message to Handler's
 * default handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client75043.view.CListGalleryView;

public final class GalleryHandler extends Handler {

	public GalleryHandler(CListGalleryView gallery) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
