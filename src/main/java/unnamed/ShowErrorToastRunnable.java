/*
 * Posted by CatalogSelectListener when a catalog load throws. It shows the exception message as a
 * long toast on the handler's thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.view.ActionView;

final class ShowErrorToastRunnable implements Runnable {
    private CatalogSelectListener owner;
    private Exception error;

    ShowErrorToastRunnable(CatalogSelectListener owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(owner.actionView), this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
