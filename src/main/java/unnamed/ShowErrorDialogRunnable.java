/*
 * Shows a load error with the exception's message. Retry restarts the load through
 * RetryLoadListener, and cancel-app is handled by ErrorCancelListener; activity is package-visible
 * so those listeners can reach it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;
import cn.zhui.client75043.main;

public final class ShowErrorDialogRunnable implements Runnable {
    final main activity;
    private Exception error;

    public ShowErrorDialogRunnable(main activity, Exception e) {
        this.activity = activity;
        this.error = e;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon)
                .setTitle(R.string.prompt)
                .setMessage(this.error.getMessage())
                .setPositiveButton(R.string.retry, new RetryLoadListener(this))
                .setNegativeButton(R.string.cancel_app, new ErrorCancelListener(this))
                .show();
    }
}
