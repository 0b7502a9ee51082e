/*
 * Merges the gallery's newly loaded ListInfo into the item lists it shows and refreshes the
 * adapter. A reload first clears both the gallery and row lists. An appended page only drops a
 * trailing LoadingItem placeholder. The new gallery items are appended, or the new row items if
 * there are no gallery items. On page 1 a fresh adapter is installed; later pages point the
 * existing adapter at the grown list. Finally the activity receives the ListInfo and the loading
 * flag is cleared.
 */
package unnamed;

import cn.zhui.client75043.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryUpdateTask implements Runnable {
	private CListGalleryView gallery;

	public GalleryUpdateTask(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		if (CListGalleryView.isReload(this.gallery)) {
			CListGalleryView.getGalleryItems(this.gallery).clear();
			CListGalleryView.getRowItems(this.gallery).clear();
		} else {
			// The placeholder is removed before appending, so the new page's items follow the
			// previous ones directly.
			if ((CListGalleryView.getGalleryItems(this.gallery).size() > 0) && (CListGalleryView.getGalleryItems(this.gallery).get(CListGalleryView.getGalleryItems(this.gallery).size() - 1) instanceof LoadingItem)) {
				CListGalleryView.getGalleryItems(this.gallery).remove(-1 + CListGalleryView.getGalleryItems(this.gallery).size());
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					GalleryItemAdapter adapter = (GalleryItemAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getGalleryItems(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
			if ((CListGalleryView.getRowItems(this.gallery).size() > 0) && (CListGalleryView.getRowItems(this.gallery).get(CListGalleryView.getRowItems(this.gallery).size() - 1) instanceof LoadingItem)) {
				CListGalleryView.getRowItems(this.gallery).remove(-1 + CListGalleryView.getRowItems(this.gallery).size());
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					GalleryRowAdapter adapter = (GalleryRowAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getRowItems(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// This check runs before the new page is appended. The notice is displayed only when both
		// lists are empty at that point; otherwise it is just stored on the view.
		if ((CListGalleryView.getGalleryItems(this.gallery).size() <= 0) && (CListGalleryView.getRowItems(this.gallery).size() <= 0))
			this.gallery.showNotice(CListGalleryView.getListInfo(this.gallery).notice);
		else
			CListGalleryView.setNotice(this.gallery, CListGalleryView.getListInfo(this.gallery).notice);
		// Gallery items take precedence; row items are used only when the page carries no gallery
		// items.
		if (CListGalleryView.getListInfo(this.gallery).galleryItems.size() > 0) {
			for (GalleryItem galleryItem : (ArrayList<GalleryItem>) CListGalleryView.getListInfo(this.gallery).galleryItems) {
				CListGalleryView.getGalleryItems(this.gallery).add(galleryItem);
			}
			int total = CListGalleryView.getListInfo(this.gallery).pageInfo.total;
			CListGalleryView.getPage(this.gallery);
			// Example: page 1 sets a new GalleryItemAdapter. Page 3 reuses the current adapter,
			// swaps in the appended list and notifies it, and any exception there is ignored.
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					GalleryItemAdapter adapter = (GalleryItemAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getGalleryItems(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryItemAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
			}
		} else if (CListGalleryView.getListInfo(this.gallery).rowItems.size() > 0) {
			for (GalleryRow galleryRow : (ArrayList<GalleryRow>) CListGalleryView.getListInfo(this.gallery).rowItems) {
				CListGalleryView.getRowItems(this.gallery).add(galleryRow);
			}
			int total = CListGalleryView.getListInfo(this.gallery).pageInfo.total;
			CListGalleryView.getPage(this.gallery);
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					GalleryRowAdapter adapter = (GalleryRowAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getRowItems(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryRowAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
			}
		}
		// Runs even for a page with no items. Loading is cleared only after the merge, so
		// isLoading stays true throughout it.
		CListGalleryView.getActivity(this.gallery).applyListInfo(CListGalleryView.getListInfo(this.gallery));
		CListGalleryView.setLoading(this.gallery, false);
	}
}
