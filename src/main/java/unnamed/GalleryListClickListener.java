/*
 * Handles a tap on a list title by making its action item the gallery's current action and loading
 * it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CListGalleryView;

final class GalleryListClickListener 
	implements View.OnClickListener
	{
	private GalleryListAdapter adapter;
	private ActionItem item;

	GalleryListClickListener(GalleryListAdapter listAdapter, ActionItem actionItem)
	{
		adapter = listAdapter;
		item = actionItem;
	}
	
	public final void onClick(View v)
	{					
		CListGalleryView.setCurrentAction(adapter.galleryView, item);
		CListGalleryView.loadCurrentAction(adapter.galleryView);
	}
}
