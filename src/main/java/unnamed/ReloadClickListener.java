/*
 * Reload button handler for the image viewer that passes the request to the viewer's controller.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.ImageViewerActivity;

//大图显示界面重新加载按钮点击监听
public final class ReloadClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public ReloadClickListener( ImageViewerActivity imageviewer )
    {
        activity = imageviewer;
    }
	
	@Override
	public final void onClick( View v )
	{
		// The controller does the reloading; this handler adds nothing else.
		activity.controller.reload();
	}
}
