/*
 * Touch handler for the image viewer that only keeps its controls visible and leaves the event to
 * the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.ImageViewerActivity;

//大图显示界面的触摸监听器，主要是用来响应触摸事件
public final class ImageViewerTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerTouchListener( ImageViewerActivity act )
	{
		activity = act;
	}
    
	@Override
	public final boolean onTouch( View v, MotionEvent event )
	{
		// This runs on every touch action.
		activity.controller.keepVisible();
		// Returning false lets the touch still reach the view's own handling.
		return false;
	}
}
