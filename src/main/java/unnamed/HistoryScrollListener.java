package unnamed;

import android.widget.AbsListView;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

/**
 * Loads older history when the list reaches its top.
 */
public final class HistoryScrollListener
  implements AbsListView.OnScrollListener
{
  private WeShopMessageHistroyListView view;

  public HistoryScrollListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  // Loads older messages once the list is scrolled to its top.
  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // Fires on any scroll callback with the first row visible, pages left, and no load running.
    // The loading flag is what stops repeated callbacks.
    if ((WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)) && (!WeShopMessageHistroyListView.isLoading(this.view)) && (paramInt1 == 0))
    {
      // Marked as loading before the thread starts, so the next callback sees it.
      WeShopMessageHistroyListView.startLoading(this.view);
      new Thread(WeShopMessageHistroyListView.getLoader(this.view)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
