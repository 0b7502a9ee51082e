/*
 * Handles navigation events for an InnerWebView. Errors and page completion are posted to the
 * view's handler as runnables. On a finished page it also saves the title, lifts the image block,
 * syncs cookies and starts a PageStatsTask. Visited URLs are pushed onto the view's historyback,
 * and each link is first passed to ApiClient.parseUrl, whose result decides whether the WebView
 * loads it. SSL errors cancel the load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Iterator;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
   final InnerWebView view;

   public InnerWebViewClient(InnerWebView innerWebView) {
      super();
      view = innerWebView;
   }

   @Override
   public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
      // Posting to the view's handler runs the error runnable on that handler's thread.
      view.mHandler.post(new ReceivedErrorRunnable(this, description));
   }

   @Override
   @TargetApi(8)
   public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError
         error) {
      // Cancelling means a page with a certificate error is not loaded.
      handler.cancel();
   }

   @Override
   public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
      // internal jump pages on the app's own server are kept out of the back history
      if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getServerUrl(webView.getContext(), ""))) {
         // Reloads also push an entry, since isReload is not checked.
         view.historyback.push(new HistoryItem(url, false, true));
      }

   }

   @Override
   public final void onPageFinished(WebView webView, String url) {
      // Clears any network image block so images can load once the page is finished.
      webView.getSettings().setBlockNetworkImage(false);
      view.OrgTitle = webView.getTitle();
      // OrgTitle is kept non-null, so InnerTitleCallback never passes a null title.
      if (view.OrgTitle == null) {
         view.OrgTitle = "";
      }

      view.mHandler.post(new PageFinishedRunnable(this));
      CookieSyncManager.getInstance().sync();
      (new PageStatsTask(view.context, url, 0)).execute(new Object[0]);
      super.onPageFinished(webView, url);
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
      boolean handled = true;
      // parseUrl runs for every link, including the redirect case below, which ignores its result.
      UrlResult urlResult = ApiClient.parseUrl(view.context, url);
      // Links to this redirect host are offered to one specific installed package. Returning false
      // still lets the WebView load the link, whether or not that app was found.
      if (url.startsWith("http://redirect.simba.taobao.com")) {
         // open the link in the Taobao app when it is installed
         Uri uri = Uri.parse(url);
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         Iterator<ResolveInfo> iterator = view.context.getPackageManager().queryIntentActivities(intent, 0).iterator();

         while (iterator.hasNext()) {
            ResolveInfo info = iterator.next();
            // Only the first matching activity is used; the loop stops after starting it.
            if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
               intent.setPackage(info.activityInfo.packageName);
               view.context.startActivity(intent);
               break;
            }
         }

         return false;
      } else {
         // This is the only branch that returns false and lets the WebView load the URL; every
         // other parsed type is treated as handled.
         if (urlResult.openInWebView) {
            super.shouldOverrideUrlLoading(webView, url);
            handled = false;
         } else if (urlResult.type == UrlType.ACTIONGROUP) {
            // param must be an integer; a non-numeric value throws NumberFormatException out of
            // this callback.
            int groupId = Integer.parseInt(urlResult.param);
            // The group is resolved by parsing a built actionitems: URL, and the result is not
            // used here.
            ApiClient.parseUrl(view.context, "actionitems:" + groupId);
         }

         return handled;
      }
   }
}
