/*
 * Routes file-upload requests and JavaScript alerts from a ContentShowView page to native Android
 * UI. Each openFileChooser overload stores the page's callback in the view's mUploadMessage. It
 * then starts a GET_CONTENT chooser with request code 1, so the activity-result handling must read
 * that same field to return the picked file. Alerts appear in a dialog that cannot be dismissed
 * with the back key, and the JsResult is cancelled at once, so the script carries on without
 * waiting.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client75043.MyWebChromeClient;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {
   private ContentShowView view;

   public ContentChromeClient(ContentShowView showView, WebChromeClient client) {
      super(client);
      view = showView;
   }

   @Override
   public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
      // This replaces any pending callback without checking for one; only the one-argument
      // overload below ignores a request while one is pending.
      view.mUploadMessage = callback;
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      // acceptType and capture are not consulted, so these two overloads always ask for images,
      // while the one-argument overload accepts any type.
      intent.setType("image/*");
      // Request code 1 is the value the result handling must match to hand the chosen file back to
      // mUploadMessage.
      view.context.startActivityForResult(Intent.createChooser(intent, view.context.getString
         (R.string.fileupload)), 1);
   }

   @Override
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
      // While an earlier upload is still pending, a request through this overload is ignored.
      if (view.mUploadMessage == null) {
         view.mUploadMessage = callback;
         Intent intent = new Intent("android.intent.action.GET_CONTENT");
         intent.addCategory("android.intent.category.OPENABLE");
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
      // The dialog can be closed only with its close button.
      builder.setCancelable(false);
      builder.create();
      builder.show();
      // The alert is cancelled before the user responds and true is returned, so WebView treats it
      // as handled and the script does not block on the dialog.
      result.cancel();
      return true;
   }
}
