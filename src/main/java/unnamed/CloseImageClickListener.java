/*
 * Closes the big-image viewer when its close button is clicked, by finishing the activity it was
 * built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.ImageViewerActivity;

//大图显示界面关闭按钮点击监听
public final class CloseImageClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public CloseImageClickListener( ImageViewerActivity imageviewer )
    {
        activity = imageviewer;
    }
	
	@Override
	public final void onClick( View v )
	{
		// finish removes the viewer and returns to the previous screen.
		activity.finish();
	}
}
