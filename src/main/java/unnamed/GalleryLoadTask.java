/*
 * Background runnable that fetches the gallery's current page and hands the result to the UI
 * thread. It marks the gallery as loading, calls ApiClient.loadList with the gallery's action
 * item, page and cache flag, and stores the returned ListInfo. On success it calls postUpdate. An
 * unsuccessful status posts a GalleryResultDialog, and an exception posts a GalleryErrorDialog;
 * both go through the gallery's handler.
 */
package unnamed;

import cn.zhui.client75043.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
	final CListGalleryView gallery;

	public GalleryLoadTask(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		CListGalleryView.setLoading(this.gallery, true);
		// Captured before the request so that a refused next page can restore the list that was
		// showing.
		ListInfo shown = CListGalleryView.getListInfo(this.gallery);
		try {
			CListGalleryView
					.setListInfo(this.gallery,
							ApiClient
									.loadList(CListGalleryView.getActivity(this.gallery), CListGalleryView.getActionItem(this.gallery), "", CListGalleryView.getPage(this.gallery), 0, CListGalleryView.getCacheFlag(this.gallery)));
			CListGalleryView.setFirstLoad(this.gallery, false);
			CListGalleryView.getLoadingDialog(this.gallery).dismiss();
			if (!CListGalleryView.getListInfo(this.gallery).status.success) {
				GalleryResultDialog resultDialog = new GalleryResultDialog(this, CListGalleryView.getListInfo(this.gallery).status, CListGalleryView.getListInfo(this.gallery).status.message);
				// A refused next page keeps the pages shown and their page count, so selecting the
				// last item asks for it again.
				if (!CListGalleryView.isReload(this.gallery)) {
					CListGalleryView.setListInfo(this.gallery, shown);
					CListGalleryView.setPage(this.gallery, CListGalleryView.getPage(this.gallery) - 1);
				}
				CListGalleryView.setLoading(this.gallery, false);
				this.gallery.handler.post(resultDialog);
				return;
			}
			CListGalleryView.postUpdate(this.gallery);
			return;
		} catch (Exception e) {
			CListGalleryView.getLoadingDialog(this.gallery).dismiss();
			CListGalleryView.setLoading(this.gallery, false);
			this.gallery.handler.post(new GalleryErrorDialog(this, e));
		}
	}
}
