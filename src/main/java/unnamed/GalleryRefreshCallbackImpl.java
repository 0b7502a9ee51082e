/*
 * Action callback that reapplies the gallery's current ListInfo to the hosting activity through
 * applyListInfo.
 */
package unnamed;

import cn.zhui.client75043.view.CListGalleryView;

public final class GalleryRefreshCallbackImpl implements ActionCallback {

	private CListGalleryView gallery;

	public GalleryRefreshCallbackImpl(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onAction() {
		CListGalleryView.getActivity(this.gallery).applyListInfo(CListGalleryView.getListInfo(this.gallery));
	}
}
