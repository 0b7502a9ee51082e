/*
 * Adapts ActionCallback to CListFullView.refresh, so onAction refreshes the list view given to the
 * constructor.
 */
package unnamed;

import cn.zhui.client75043.view.CListFullView;

/**
 * 刷新监听器
 *
 */
public final class RefreshListener implements ActionCallback {
    private CListFullView view;

    public RefreshListener(CListFullView v) {
        this.view = v;
    }

    @Override
    public final void onAction() {
        CListFullView.refresh(this.view);
    }
}
