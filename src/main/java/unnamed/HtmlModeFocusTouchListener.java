/*
 * Touch handler for the reading WebView. When auto-show is on, the first touch while the toggle
 * button is visible swaps that button out for the side panel and side menu. Presses and releases
 * also move focus to the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.HtmlModeActivity;

//正文WebView的触摸监听器，主要是用来响应触摸事件
final class HtmlModeFocusTouchListener implements View.OnTouchListener
{
	private HtmlModeHolder h;

	HtmlModeFocusTouchListener( HtmlModeHolder htmlmodeholder )
	{
		h = htmlmodeholder;
	}
	
	@Override
	public final boolean onTouch( View v, MotionEvent event )
	{
		// Both conditions must hold, and once the toggle button is GONE later touches skip this
		// block.
		if ( h.parent.activity.settings.autoShowPanel && HtmlModeActivity.getToggleButton( h.parent.activity ).getVisibility() == View.VISIBLE )
		{
			HtmlModeActivity.getToggleButton( h.parent.activity ).setVisibility( View.GONE );
			HtmlModeActivity.getSidePanel( h.parent.activity ).setVisibility( View.VISIBLE );
			HtmlModeActivity.getSideMenu( h.parent.activity ).setVisibility( View.VISIBLE );
		}
		switch ( event.getAction() )
		{
			case MotionEvent.ACTION_DOWN: //点下时获得焦点
			case MotionEvent.ACTION_UP:
				// Focus is requested only when the view lacks it, not on every press.
				if ( v.hasFocus() == false )
					v.requestFocus();	
				break;
		}
		// Returning false leaves the event unconsumed, so the WebView still scrolls and handles
		// clicks.
		return false;
	}
}
