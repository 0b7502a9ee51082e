/*
 * Adapts RefreshCallback to CListFullView.reload, reloading the one list view passed to the
 * constructor.
 */
package unnamed;

import cn.zhui.client75043.view.CListFullView;

public final class ClickReloadListener implements RefreshCallback {
    private CListFullView view;

    public ClickReloadListener(CListFullView v) {
        this.view = v;
    }

    @Override
    public final void onReload() {
        CListFullView.reload(this.view);
    }
}
