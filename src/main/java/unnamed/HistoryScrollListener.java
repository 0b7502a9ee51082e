/*
 * Starts loading an earlier page of the message history on a background thread when the list
 * reaches its top. Page counters, the loading flag and the loader runnable are all read through
 * static accessors on the history view.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener
  implements AbsListView.OnScrollListener
{
  private WeShopMessageHistroyListView view;

  public HistoryScrollListener(WeShopMessageHistroyListView view)
  {
    this.view = view;
  }

  // Loads older messages once the list is scrolled to its top.
  @Override
  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // For example, page 2 of 3 at the top starts a load; page 3 of 3 does not.
    if ((WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)) && (!WeShopMessageHistroyListView.isLoading(this.view)) && (firstVisibleItem == 0))
    {
      // The flag is set before the thread starts, so scroll callbacks arriving meanwhile cannot
      // start a second load.
      WeShopMessageHistroyListView.startLoading(this.view);
      new Thread(WeShopMessageHistroyListView.getLoader(this.view)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
