/*
 * Opens the image viewer activity for the tapped media item from the ActionView's activity,
 * passing only the item's source id as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.ImageViewDialogActivity;
import cn.zhui.client75043.view.ActionView;

public final class ImageClickListener
	implements View.OnClickListener
{
	private ActionView view;
	private MediaItem item;

	public ImageClickListener(ActionView actionView, MediaItem mediaItem)
	{
		view = actionView;
		item = mediaItem;
	}
	
	public final void onClick(View v)
	{
		Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(view).startActivity(intent);		
	}
}
