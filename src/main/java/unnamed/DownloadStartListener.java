/*
 * Asks the user before a download that a web view starts. Confirm gets a DownloadConfirmListener
 * holding the url, and cancel gets a DownloadCancelListener, so this method only shows the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client75043.R;
import cn.zhui.client75043.main;

/**
 * 文件下载监听器
 *
 */
public final class DownloadStartListener implements DownloadListener {
    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        // The user agent, content disposition, mime type and length are ignored; only the url is
        // passed on.
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon)
                .setTitle(R.string.prompt)
                .setMessage(R.string.confirm_download)
                .setPositiveButton(R.string.download, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
                .show();
    }
}
