/*
 * Routes file-upload requests and JavaScript alerts from an InnerWebView page to native UI. The
 * chooser overloads store the page's callback in the view's mUploadMessage and start a GET_CONTENT
 * chooser with request code 1, which InnerActivityResultListener matches to return the file and
 * clear the field. Alerts appear in a dialog that the back key can also close, and the JsResult is
 * cancelled straight away.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client75043.MyWebChromeClient;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient {
   private InnerWebView view;

   public InnerChromeClient(InnerWebView innerWebView, WebChromeClient client) {
      super(client);
      view = innerWebView;
   }

   @Override
   @TargetApi(7)
   public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
      // This replaces any pending callback; only the one-argument overload checks for one first.
      view.mUploadMessage = callback;
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      // acceptType and capture are ignored, so images are requested whatever the page asks for.
      intent.setType("image/*");
      view.context.startActivityForResult(Intent.createChooser(intent, view.context.getString
         (R.string.fileupload)), 1);
   }

   @Override
   @TargetApi(7)
   public final void openFileChooser(ValueCallback callback, String acceptType) {
      view.mUploadMessage = callback;
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("image/*");
      view.context.startActivityForResult(Intent.createChooser(intent, view.context.getString
         (R.string.fileupload)), 1);
   }

   @Override
   public final void openFileChooser(ValueCallback callback) {
      // While an upload is pending, further requests through this overload do nothing.
      if (view.mUploadMessage == null) {
         view.mUploadMessage = callback;
         Intent intent = new Intent("android.intent.action.GET_CONTENT");
         intent.addCategory("android.intent.category.OPENABLE");
         // Any MIME type may be picked here, and the chooser uses a different title.
         intent.setType("*/*");
         view.context.startActivityForResult(Intent.createChooser(intent, view.context.getString
            (R.string.filechooser)), 1);
      }

   }

   @Override
   public final boolean onJsAlert(WebView webView, String url, String message,
       JsResult result) {
      AlertDialog.Builder builder = (new AlertDialog.Builder(view.context)).setTitle(R.string.prompt).setMessage(message)
         .setNegativeButton(R.string.dialog_close, new AlertConfirmListener(this));
      // Unlike the dialog in ContentChromeClient, this one can be dismissed with the back key.
      builder.setCancelable(true);
      builder.create();
      builder.show();
      // The alert is cancelled before the user responds, so the page never waits on the dialog.
      result.cancel();
      return true;
   }
}
