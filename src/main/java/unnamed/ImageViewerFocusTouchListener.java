/*
 * Touch handler for the image view. Any touch keeps the viewer's controls visible, and a press or
 * release gives focus to the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.ImageViewerActivity;

//大图显示界面的触摸监听器，按下或抬起时获得焦点
public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener( ImageViewerActivity act )
	{
		activity = act; 	
	}
    
	@Override
	public final boolean onTouch( View v, MotionEvent event )
	{
		// This runs for every touch action, including moves, before the focus check.
		activity.controller.keepVisible();
		
		switch ( event.getAction() )
		{
			case MotionEvent.ACTION_DOWN: //点下时获得焦点
			case MotionEvent.ACTION_UP:
				if ( v.hasFocus() == false )
					v.requestFocus();	
				break;
		}
		
		// Returning false lets the view handle the touch as usual.
		return false;
	}
}
