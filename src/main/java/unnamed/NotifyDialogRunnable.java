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

    public NotifyDialogRunnable(main mian, String str1, String str2, String str3, String str4) {
        this.activity = mian;
        this.url = str1;
        this.message = str2;
        this.id = str3;
        this.date = str4;
    }

    @Override
    public final void run() {
        String str1 = activity.getString(R.string.ok);
        String str2 = activity.getString(R.string.notice_cancel);
        if (this.url.equals("")) {
            str1 = activity.getString(R.string.regist);
            str2 = activity.getString(R.string.cancel_login);
        }
        new AlertDialog.Builder(this.activity)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.update_title)
                .setMessage(this.message)
                .setPositiveButton(str1, new NotifyOkListener(this))
                .setNegativeButton(str2, new NotifyCancelListener(this))
                .show();
    }
}
