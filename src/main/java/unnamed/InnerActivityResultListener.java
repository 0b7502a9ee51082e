/*
 * Returns the file picked in the chooser started with request code 1 to the InnerWebView's pending
 * upload callback. A cancelled pick or missing data delivers null, and the field is then cleared
 * so the next chooser request is accepted.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client75043.view.InnerWebView;

public final class InnerActivityResultListener implements ActivityResultCallback {
   private InnerWebView view;

   public InnerActivityResultListener(InnerWebView innerWebView) {
      view = innerWebView;
   }

   @Override
   @TargetApi(7)
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 1 && view.mUploadMessage != null) {
         Uri uri = null;
         if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
               uri = data.getData();
            }
         }

         // Within this branch the callback is always answered, with null when nothing was picked.
         view.mUploadMessage.onReceiveValue(uri);
         view.mUploadMessage = null;
      }

   }
}
