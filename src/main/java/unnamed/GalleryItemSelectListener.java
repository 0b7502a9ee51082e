/*
 * Reacts to selection changes in the gallery. It lets the activity's sliding menu take touches
 * only while position 0 is selected. When the selection reaches the last loaded item, it starts
 * loading the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client75043.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	private CListGalleryView gallery;
	private ListInfo listInfo;

	public GalleryItemSelectListener(CListGalleryView gallery, ListInfo listInfo) {
		this.gallery = gallery;
		this.listInfo = listInfo;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0)
			CListGalleryView.getActivity(this.gallery).slidingMenu.setTouchable(true);
		else
			CListGalleryView.getActivity(this.gallery).slidingMenu.setTouchable(false);
		// reaching the last item of the loaded pages starts loading the next page
		if ((this.listInfo.galleryItems.size() * CListGalleryView.getPage(this.gallery) - 1 == position)
				&& (CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery))
				&& (!CListGalleryView.isLoading(this.gallery))) {
			// Clearing reload marks this as an appended page, so a refused result is stepped back.
			// Example: with 10 items in the ListInfo and page 2, selecting position 19 starts a
			// load if the page count exceeds 2 and no load is running.
			CListGalleryView.setReload(this.gallery, false);
			CListGalleryView.nextPage(this.gallery);
			new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
