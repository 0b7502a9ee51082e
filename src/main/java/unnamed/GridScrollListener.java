/*
 * Loads the grid's next page on a worker thread when scrolling reaches the end of the list.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client75043.view.CListGridImgTxtView;

public final class GridScrollListener
implements AbsListView.OnScrollListener
{
private CListGridImgTxtView view;

public GridScrollListener(CListGridImgTxtView gridView)
{
view = gridView;
}
/**
 * The first test skips lists that fit on screen, the page test stops after the last page, and the
 * loading test blocks overlapping loads.
 */
public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,int totalItemCount)
{
// load the next page once the end of the list comes into view
if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(view) && CListGridImgTxtView.getPageIndex(view) < CListGridImgTxtView.getPageCount(view) && !CListGridImgTxtView.isLoading(view))
{
// Remembering this position stops repeat callbacks at the same spot from fetching again; with 30
// items and 10 visible, first item 20 fires only once.
CListGridImgTxtView.setLastFirstVisible(view, firstVisibleItem);
CListGridImgTxtView.setRefreshing(view, false);
CListGridImgTxtView.nextPage(view);
CListGridImgTxtView.getLoadingDialog(view).show();
new Thread(CListGridImgTxtView.getLoader(view)).start();
}
}

public final void onScrollStateChanged(AbsListView absListView, int scrollState)
{

}

}
