/*
 * Click handler that asks its ContentShowView to go forward; the navigation itself is done by the
 * view's forward method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.ContentShowView;

public final class ContentForwardListener implements View.OnClickListener {
   private ContentShowView view;

   public ContentForwardListener(ContentShowView showView) {
      view = showView;
   }

   @Override
   public final void onClick(View v) {
      view.forward();
   }
}
