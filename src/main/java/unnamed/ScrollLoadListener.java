/*
 * Loads the next page of a CListFullView when the user scrolls to the bottom of the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.CListFullView;

/**
 * 滚动读取更多监听器
 *
 */
public final class ScrollLoadListener implements ScrollCallback {
    private CListFullView view;

    public ScrollLoadListener(CListFullView v) {
        this.view = v;
    }

    @Override
    public final void onScroll(int firstPostion, int visibleCount, int totalCount) {
        // Nothing happens when every row fits on screen.
        if (visibleCount < totalCount) {
            int lastPosition = firstPostion + visibleCount;
            // Example: first 10, visible 5 and total 15 give a last position of 15, the end of the
            // list. Recording 10 as the last position stops the same position from triggering
            // again.
            if (lastPosition == totalCount && firstPostion != CListFullView.getLastPosition(this.view)) {
                CListFullView.setLastPosition(this.view, firstPostion);
                // More rows are fetched only while fewer are loaded than the total count and no
                // load is running.
                if (CListFullView.getLoadedCount(this.view) < CListFullView.getTotalCount(this.view)
                        && !CListFullView.isLoading(this.view)) {
                    CListFullView.setLoading(this.view, false);
                    CListFullView.prepareLoad(this.view);
                    CListFullView.getLoadingView(this.view).setVisibility(View.VISIBLE);
                    new Thread(CListFullView.getLoadTask(this.view)).start();
                }
            }
        }
    }
}
