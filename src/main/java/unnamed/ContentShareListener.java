/*
 * Click handler that opens ShareActivity with the action item and the page title as extras. The
 * PageInfo is captured when the listener is built, so the shared title comes from that page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client75043.ShareActivity;
import cn.zhui.client75043.view.ContentShowView;

public final class ContentShareListener implements View.OnClickListener {
   private ContentShowView view;
   private ActionItem actionItem;
   private PageInfo result;

   public ContentShareListener(ContentShowView showView, ActionItem actionItem, PageInfo pageInfo) {
      view = showView;
      this.actionItem = actionItem;
      result = pageInfo;
   }

   @Override
   public final void onClick(View v) {
      Intent intent = new Intent(view.context, ShareActivity.class);
      intent.putExtra("ActionItem", actionItem);
      // result must be non-null by the time of the click, since its title is read here.
      intent.putExtra("Title", result.title);
      view.context.startActivity(intent);
   }
}
