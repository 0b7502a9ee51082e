/*
 * Retry button of the load error dialog. It marks the activity as loading and runs its load task
 * again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.main;

final class RetryLoadListener implements DialogInterface.OnClickListener {
    private ShowErrorDialogRunnable owner;

    RetryLoadListener(ShowErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.log("loadContent Start 4");
        main.setLoadingState(owner.activity, true);
        new Thread(main.getLoadTask(owner.activity)).start();
    }
}
