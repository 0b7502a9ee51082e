/*
 * Like the reload adapter, it forwards every onReload to CListFullView.reload on the view given at
 * construction.
 */
package unnamed;

import cn.zhui.client75043.view.CListFullView;

public final class ClickRetryListener implements RefreshCallback {
    private CListFullView view;

    public ClickRetryListener(CListFullView v) {
        this.view = v;
    }

    @Override
    public final void onReload() {
        CListFullView.reload(this.view);
    }
}
