/*
 * Paging trigger for the order list: when the last row comes into view it shows the footer and
 * starts the view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMyOrderView;

public final class MyOrderLoadListener
  implements PageScrollListener
{
  private WeShopMyOrderView orderView;

  public MyOrderLoadListener(WeShopMyOrderView orderView)
  {
    this.orderView = orderView;
  }

  // Loads the next page once the list has been scrolled to its end.
  @Override
  public final void onPageScrolled(int firstVisible, int visibleCount, int totalCount)
  {
    // A list that fits on screen never loads; for example, rows 5 to 14 of 15 visible trigger
    // once, while 10 of 10 visible never do.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != WeShopMyOrderView.getLastFirstVisible(this.orderView)))
    {
      // Recorded even if no load starts, so repeated callbacks at the same bottom position are
      // ignored.
      WeShopMyOrderView.setLastFirstVisible(this.orderView, firstVisible);
      if ((WeShopMyOrderView.getPage(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView)) && (!WeShopMyOrderView.isLoading(this.orderView)))
      {
        WeShopMyOrderView.startLoading(this.orderView);
        WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoadRunnable(this.orderView)).start();
      }
    }
  }
}
