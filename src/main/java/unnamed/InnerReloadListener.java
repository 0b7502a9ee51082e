/*
 * Reload button that reloads the InnerWebView's current page with WebView.reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerReloadListener implements View.OnClickListener {
   private InnerWebView view;

   public InnerReloadListener(InnerWebView innerWebView) {
      view = innerWebView;
   }

   @Override
   public final void onClick(View v) {
      view.webView.reload();
   }
}
