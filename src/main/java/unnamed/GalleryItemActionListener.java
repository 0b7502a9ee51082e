/*
 * Runs the chosen action of the gallery item at the tapped position, reading the gallery's item
 * list again on each click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client75043.view.CListGalleryView;

/**
 * Dispatches the action of the tapped item. Nothing happens when the stored list is empty, the
 * position is past its end, or the item has no actions.
 */
public final class GalleryItemActionListener implements AdapterView.OnItemClickListener {
	private CListGalleryView gallery;

	public GalleryItemActionListener(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each check calls getGalleryItems again instead of holding the list, so every click sees
		// the current contents.
		if (CListGalleryView.getGalleryItems(this.gallery).size() > 0) {
			if (CListGalleryView.getGalleryItems(this.gallery).size() > position) {
				// The position indexes the gallery's stored list directly, so the adapter and this
				// listener must use the same list in the same order.
				GalleryItem localGalleryItem = (GalleryItem) CListGalleryView.getGalleryItems(this.gallery).get(position);
				if ((localGalleryItem.actions != null) && (localGalleryItem.actions.size() > 0)) {
					// the first preferred action wins, otherwise the first action is used
					ActionItem actionItem = (ActionItem) localGalleryItem.actions.get(0);
					for (int j = 0; j < localGalleryItem.actions.size(); j++) {
						if (((ActionItem) localGalleryItem.actions.get(j)).preferred) {
							actionItem = (ActionItem) localGalleryItem.actions.get(j);
							break;
						}
					}
					// This null check only matters if the action list holds a null entry.
					if (actionItem != null)
						ActionDispatcher.dispatch(CListGalleryView.getActivity(this.gallery), actionItem, null);
					return;
				}
			}
		}
	}
}
