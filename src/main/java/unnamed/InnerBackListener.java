/*
 * Back button for InnerWebView that goes back in the WebView history when it can and otherwise
 * closes the activity. After going back, the forward icon is turned on if the view's
 * historyforward holds more than one entry or the WebView can go forward.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.InnerWebView;

public final class InnerBackListener implements View.OnClickListener {
   private InnerWebView view;

   public InnerBackListener(InnerWebView innerWebView) {
      view = innerWebView;
   }

   @Override
   public final void onClick(View v) {
      if (view.webView.canGoBack()) {
         view.webView.goBack();
         if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
            view.forward.setImageResource(R.drawable.forward_on);
         } else {
            view.forward.setImageResource(R.drawable.forward_off);
         }
      } else {
         view.context.finish();
      }

   }
}
