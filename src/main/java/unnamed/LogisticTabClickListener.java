/*
 * Click handler for one logistics tab: unselects every tab item, selects its own, redraws the tab
 * row and starts a LogisticQueryRunnable for that item on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopLogisticView;

import java.util.List;

public final class LogisticTabClickListener
  implements View.OnClickListener
{
  private List items;
  final WeShopLogisticView logisticView;
  final ActionItem item;

  public LogisticTabClickListener(WeShopLogisticView logisticView, List items, ActionItem item)
  {
    this.logisticView = logisticView;
    this.items = items;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    for (int i = 0; i < this.items.size(); i++)
      ((ActionItem)this.items.get(i)).selected = false;
    // Clearing all first leaves exactly one item selected.
    this.item.selected = true;
    this.logisticView.updateTabs(this.items, WeShopLogisticView.getTabLayout(this.logisticView));
    new Thread(new LogisticQueryRunnable(this)).start();
  }
}
