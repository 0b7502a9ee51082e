/*
 * Forward button for InnerWebView that steps forward in the WebView history only when a forward
 * page exists; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerForwardListener implements View.OnClickListener {
   private InnerWebView view;

   public InnerForwardListener(InnerWebView innerWebView) {
      view = innerWebView;
   }

   @Override
   public final void onClick(View v) {
      if (view.webView.canGoForward()) {
         view.webView.goForward();
      }

   }
}
