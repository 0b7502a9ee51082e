/*
 * Closes the payment result dialog, then finishes the payment list activity with the result code
 * stored in its pay info.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {

  private PaylistActivity activity;

  public PayResultDismissListener(PaylistActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    
    activity.setResult(activity.payInfo.resultCode);
    activity.finish();
  }
}
