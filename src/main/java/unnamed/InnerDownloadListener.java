/*
 * Intercepts downloads started in an InnerWebView and asks the user to confirm in a dialog before
 * going on. Only the url is passed on, to the confirm listener; the user agent, content
 * disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener {
   final InnerWebView view;

   public InnerDownloadListener(InnerWebView innerWebView) {
      view = innerWebView;
   }

   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String
         mimeType, long contentLength) {
      (new AlertDialog.Builder(view.context)).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt)
         .setMessage(R.string.confirm_download).setPositiveButton(R.string.ok, new DownloadConfirmListener
            (this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
   }
}
