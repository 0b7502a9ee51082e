/*
 * Dialog button that starts content loading. It sets the holder's activity to the loading state,
 * then runs the load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.main;

final class StartLoadListener implements DialogInterface.OnClickListener {
    private LoadingHolder owner;

    StartLoadListener(LoadingHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.log("loadContent Start 5");
        main.setLoadingState(owner.host.activity, true);
        new Thread(main.getLoadTask(owner.host.activity)).start();
    }
}
