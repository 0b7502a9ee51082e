/*
 * Floating button for InnerWebView that carries the goback button along when dragged. A tap
 * without a drag hides goback and the menu and shows the toolbar again, unless showType is 1. It
 * uses the view's webviewtool_y, canscroll and change fields in the same way as the back-button
 * drag listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerDragListener implements View.OnTouchListener {
   private InnerWebView view;
   private ActionItem actionItem;

   public InnerDragListener(InnerWebView innerWebView, ActionItem actionItem) {
      view = innerWebView;
      this.actionItem = actionItem;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            view.webviewtool_y = (int) event.getRawY();
            view.canscroll = true;
            view.change = false;
            break;
         case MotionEvent.ACTION_UP:
            // a tap without dragging switches back to the toolbar
            if (!view.change && actionItem.showType != 1) {
               view.goback.setVisibility(View.GONE);
               view.menu.setVisibility(View.GONE);
               // This reverses InnerTouchListener, which hides the toolbar and shows these buttons
               // when the page is touched.
               view.toolbar.setVisibility(View.VISIBLE);
            }

            view.canscroll = false;
            break;
         case MotionEvent.ACTION_MOVE:
            // The delta is measured from the last accepted position, so each move applies only the
            // new distance.
            int deltaY = (int) event.getRawY() - view.webviewtool_y;
            int backLeft = view.goback.getLeft();
            int left = v.getLeft();
            int top = deltaY + v.getTop();
            int backRight = view.goback.getRight();
            int right = v.getRight();
            int bottom = deltaY + v.getBottom();
            // A step of more than 5 pixels is needed before anything moves or change is set, so
            // jitter still counts as a tap.
            if (view.canscroll && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v
                  .getBottom()) > 5)) {
               // keep the button inside the screen while dragging it vertically
               int newTop = top;
               int newBottom = bottom;
               // A height of 100 with a top of -15 gives 0..100; with screenHeight 800, a bottom
               // of 820 gives 700..800.
               if (top < 0) {
                  newBottom = v.getHeight();
                  newTop = 0;
               }

               top = newTop;
               bottom = newBottom;
               if (newBottom > view.screenHeight) {
                  bottom = view.screenHeight;
                  top = view.screenHeight - v.getHeight();
               }

               v.layout(left, top, right, bottom);
               view.goback.layout(backLeft, top, backRight, bottom);
               view.webviewtool_y = (int) event.getRawY();
               view.change = true;
            }
         default:
      }
      // Returning false keeps the button's own handling active.
      return false;
   }
}
