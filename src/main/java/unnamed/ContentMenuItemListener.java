/*
 * Menu item handler that only closes the options menu of the view's activity; it returns false, so
 * normal handling of the item still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client75043.view.ContentShowView;

public final class ContentMenuItemListener implements MenuItem.OnMenuItemClickListener {
   private ContentShowView view;

   public ContentMenuItemListener(ContentShowView showView) {
      view = showView;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      view.context.closeOptionsMenu();
      return false;
   }
}
