/*
 * Posted by CatalogSelectListener when the server reports a failed catalog request. It shows the
 * returned status message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.view.ActionView;

final class ShowToastRunnable implements Runnable {
    private String message;
    private CatalogSelectListener owner;

    ShowToastRunnable(CatalogSelectListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(owner.actionView), this.message, Toast.LENGTH_LONG).show();
    }
}
