/*
 * Watches touches on the InnerWebView content. Any touch swaps the toolbar for the floating menu
 * and back buttons, unless showType is 1. Horizontal movement decides whether the sliding menu may
 * take the gesture: the view's x1 holds the X of the last DOWN and x2 the latest MOVE X.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerTouchListener implements View.OnTouchListener {
   private InnerWebView view;
   private ActionItem actionItem;

   public InnerTouchListener(InnerWebView innerWebView, ActionItem actionItem) {
      view = innerWebView;
      this.actionItem = actionItem;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      if (actionItem.showType != 1) {
         view.toolbar.setVisibility(View.GONE);
         view.menu.setVisibility(View.VISIBLE);
         view.goback.setVisibility(View.VISIBLE);
      }

      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            view.x1 = event.getX();
            break;
         case MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
               v.requestFocus();
            }

            if (!v.hasFocus()) {
               v.requestFocus();
            }
            break;
         case MotionEvent.ACTION_MOVE:
            view.x2 = event.getX();
            // let the surrounding layout take the swipe only when the page is scrolled fully left
            if (v.getScrollX() == 0 && view.x1 - view.x2 < 0.0F) {
               view.context.slidingMenu.setTouchable(true);
            } else {
               view.context.slidingMenu.setTouchable(false);
            }
         default:
      }
      // Returning false lets the WebView still handle the touch itself.
      return false;
   }
}
