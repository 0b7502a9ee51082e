/*
 * Reloads the gallery for the tapped image. It resets to page 1, copies the image's action
 * parameter onto the gallery's shared action item and flags a reload. It then shows a new loading
 * dialog and runs the gallery's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CListGalleryView;

final class GalleryItemClickListener
 implements View.OnClickListener
{
	private GalleryAdapter adapter;
	private ExtraItem item;

	GalleryItemClickListener(GalleryAdapter galleryAdapter, ExtraItem extraItem)
	{
		adapter = galleryAdapter;
		item = extraItem;
	}	
	
	public final void onClick(View v)
	{			
		CListGalleryView.setPage(adapter.galleryView, 1);
		CListGalleryView.getActionItem(adapter.galleryView).actionParam = item.actionParam;
		CListGalleryView.setReload(adapter.galleryView, true);
		CListGalleryView.setLoadingDialog(adapter.galleryView, LoadingDialog.create(v.getContext()));
		CListGalleryView.getLoadingDialog(adapter.galleryView).show();
		new Thread(CListGalleryView.getLoadTask(adapter.galleryView)).start();
	}
}
