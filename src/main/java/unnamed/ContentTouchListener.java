/*
 * Makes a floating back button on a ContentShowView draggable vertically, moving the menu button
 * with it, and treats a touch without a drag as a back action. It uses the view's webviewtool_y,
 * canscroll and change fields in the same way as the other drag listeners. DOWN resets them, MOVE
 * moves both buttons once a step exceeds 5 pixels, and UP reads change to tell a tap from a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
   private ContentShowView view;

   public ContentTouchListener(ContentShowView showView) {
      view = showView;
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
            // a tap without dragging acts as the back button
            if (!view.change) {
               // With two or more history entries the view goes back; with one or none, the
               // activity is closed.
               if (view.historyback.size() > 1) {
                  view.back();
               } else {
                  view.context.finish();
               }
            }

            view.canscroll = false;
            break;
         case MotionEvent.ACTION_MOVE:
            // The delta is measured from the last accepted position, since webviewtool_y is
            // updated after each move.
            int deltaY = (int) event.getRawY() - view.webviewtool_y;
            int left = v.getLeft();
            int menuLeft = view.menu.getLeft();
            int top = deltaY + v.getTop();
            int right = v.getRight();
            int menuRight = view.menu.getRight();
            int bottom = deltaY + v.getBottom();
            // The 5-pixel threshold stops tiny finger movements from marking the gesture as a
            // drag.
            if (view.canscroll && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v
                  .getBottom()) > 5)) {
               // keep the button inside the screen while dragging it vertically
               int newTop = top;
               int newBottom = bottom;
               // A button of height 120 with a top of -10 becomes 0..120; with screenHeight 800, a
               // bottom of 830 becomes 680..800.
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
               view.menu.layout(menuLeft, top, menuRight, bottom);
               view.webviewtool_y = (int) event.getRawY();
               view.change = true;
            }
         default:
      }
      // Returning false keeps the button's own touch handling running.
      return false;
   }
}
