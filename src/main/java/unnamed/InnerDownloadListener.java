package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener {
   final InnerWebView view;

   public InnerDownloadListener(InnerWebView innerWebView) {
      view = innerWebView;
   }

   /**
    * Every download first asks the user to confirm. The confirm listener gets the url, and the
    * cancel listener gets only this listener.
    */
   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String
         mimeType, long contentLength) {
      (new AlertDialog.Builder(view.context)).setIcon(2130837662).setTitle(2131165224)
         .setMessage(2131165370).setPositiveButton(2131165221, new DownloadConfirmListener
            (this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
   }
}
