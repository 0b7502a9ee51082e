/*
 * Lets the side menu handle be dragged up and down, and treats a touch without a drag as a tap.
 * The state for one gesture lives on the activity: the last raw Y, a moved flag and a dragging
 * flag. DOWN sets them, each MOVE shifts the handle and the side panel by the change in raw Y and
 * marks the gesture as moved, and UP clears dragging. A tap while the toggle button is hidden
 * shows that button again and hides the panel and menu.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.HtmlModeActivity;

//可拖动视图的触摸监听器，主要是用来响应触摸以及拖动事件
final class HtmlModeMenuTouchListener implements View.OnTouchListener
{
	private HtmlModeHolder h;
    HtmlModeMenuTouchListener( HtmlModeHolder htmlmodeholder )
    {
        h = htmlmodeholder;
    }
    
    @Override
    public final boolean onTouch( View v, MotionEvent event )
    {
    	switch ( event.getAction() )
    	{ 
    	// Stores the starting raw Y and marks the gesture as not moved yet.
    	case MotionEvent.ACTION_DOWN: //按下拖动视图时
    		HtmlModeActivity.setLastTouchY( h.parent.activity, (int)event.getRawY() );
    		HtmlModeActivity.setMoved( h.parent.activity, false );
    		HtmlModeActivity.setDragging( h.parent.activity, true );
    		break;
    	case MotionEvent.ACTION_UP:
    		// A tap with no drag restores the toggle button and hides the side panel and menu.
    		if ( !HtmlModeActivity.isMoved( h.parent.activity ) )
        		if ( HtmlModeActivity.getToggleButton( h.parent.activity ).getVisibility() != View.VISIBLE )
        		{
        			HtmlModeActivity.getToggleButton( h.parent.activity ).setVisibility( View.VISIBLE );
    	    		HtmlModeActivity.getSidePanel( h.parent.activity ).setVisibility( View.GONE );
    	    		HtmlModeActivity.getSideMenu( h.parent.activity ).setVisibility( View.GONE );
        		}
    		// Cleared on every release, so MOVE events that arrive before the next DOWN return
    		// early and move nothing.
    		HtmlModeActivity.setDragging( h.parent.activity, false );
    		break;	
    	case MotionEvent.ACTION_MOVE: //拖动手指时
    		{
    			// Offset since the last event, e.g. last Y 200 and raw Y 230 give 30, moving a top
    			// of 100 to 130.
    			int y2 = (int)event.getRawY() - HtmlModeActivity.getLastTouchY( h.parent.activity );
        		int left1 = HtmlModeActivity.getSidePanel( h.parent.activity ).getLeft();
        		int top1 = v.getTop() + y2;
        		int right1 = HtmlModeActivity.getSidePanel( h.parent.activity ).getRight();
        		int bottom1 = v.getBottom() + y2;
        		// The dragging check comes after the bounds are computed; without a prior DOWN the
        		// handle never moves.
        		if ( !HtmlModeActivity.isDragging( h.parent.activity ) )
        			return false;
        		
        		// Moves of 5 pixels or less are ignored.
        		if ( Math.abs( top1 - v.getTop() ) <= 5 && Math.abs( bottom1 - v.getBottom() ) <= 5 )
        			return false;
        		
        		// Clamp to the top edge and keep the view's height.
        		if ( top1 < 0 )
        		{
        			top1 = 0;
        			bottom1 = v.getHeight() + top1;
        		}
        		// Clamp to the maximum bottom and keep the view's height.
        		if ( bottom1 > HtmlModeActivity.getMaxBottom( h.parent.activity ) )
        		{
        			// For example, a maximum bottom of 800 and a height of 120 put the top at 680.
        			bottom1 = HtmlModeActivity.getMaxBottom( h.parent.activity );
        			top1 = bottom1 - v.getHeight();
        		}	
        		v.layout( v.getLeft(), top1, v.getRight(), bottom1 );
        		// The side panel takes the same vertical bounds as the handle, keeping its own
        		// left and right.
        		HtmlModeActivity.getSidePanel( h.parent.activity ).layout( left1, top1, right1, bottom1 );
        		// A drag is not a tap: the handle stays put on release.
        		HtmlModeActivity.setMoved( h.parent.activity, true );
        		// The next move is measured from here, so offsets don't add up twice.
        		HtmlModeActivity.setLastTouchY( h.parent.activity, (int)event.getRawY() );
    		}
    		break;
    	}
    	// Returning false leaves the event unconsumed even during a drag.
    	return false;
    }
}
