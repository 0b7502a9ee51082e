/*
 * Callback that shows the InnerWebView's saved OrgTitle in its activity's title, passing null as
 * the second argument.
 */
package unnamed;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerTitleCallback implements ActionCallback {
   private InnerWebView view;

   public InnerTitleCallback(InnerWebView innerWebView) {
      view = innerWebView;
   }

   @Override
   public final void onAction() {
      view.context.showTitle(view.OrgTitle, null);
   }
}
