/*
 * Shows a notice dialog on the main activity. The OK and cancel listeners read url, id and date
 * back from this object, so those fields are package-visible and final.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.main;

public final class NotifyDialogRunnable implements Runnable {
    final String url;
    final String id;
    final String date;
    final main activity;
    private String message;

    public NotifyDialogRunnable(main activity, String url, String message, String id, String date) {
        this.activity = activity;
        this.url = url;
        this.message = message;
        this.id = id;
        this.date = date;
    }

    @Override
    public final void run() {
        String positiveLabel = activity.getString(R.string.ok);
        String negativeLabel = activity.getString(R.string.notice_cancel);
        // An empty url switches the buttons to the register and cancel-login labels; any other url
        // keeps OK and cancel-notice.
        if (this.url.equals("")) {
            positiveLabel = activity.getString(R.string.regist);
            negativeLabel = activity.getString(R.string.cancel_login);
        }
        new AlertDialog.Builder(this.activity)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.update_title)
                .setMessage(this.message)
                .setPositiveButton(positiveLabel, new NotifyOkListener(this))
                .setNegativeButton(negativeLabel, new NotifyCancelListener(this))
                .show();
    }
}
