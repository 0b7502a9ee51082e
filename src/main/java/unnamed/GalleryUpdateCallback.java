/*
 * Refresh callback that answers a reload request by having the gallery view update its list.
 */
package unnamed;

import cn.zhui.client75043.view.CListGalleryView;

public final class GalleryUpdateCallback implements RefreshCallback {

	private CListGalleryView gallery;

	public GalleryUpdateCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onReload() {
		CListGalleryView.updateList(this.gallery);
	}
}
