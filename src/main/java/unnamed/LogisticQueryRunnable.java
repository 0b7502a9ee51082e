/*
 * Background query for the selected logistics tab: fetches info with the tab item's action
 * parameter, closes the progress dialog and posts the response to the UI thread.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopLogisticView;

final class LogisticQueryRunnable
  implements Runnable
{
  final LogisticTabClickListener listener;

  LogisticQueryRunnable(LogisticTabClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      LogisticResponse response = ApiClient.getLogisticInfo(WeShopLogisticView.getActivity(this.listener.logisticView), this.listener.item.actionParam);
      WeShopLogisticView.getProgressDialog(this.listener.logisticView).dismiss();
      WeShopLogisticView.getHandler(this.listener.logisticView).post(new LogisticResultUpdater(this, response));
      return;
    }
    catch (Exception e)
    {
      // The dialog is closed on failure too, but nothing is posted, so the list keeps its old
      // entries.
      WeShopLogisticView.getProgressDialog(this.listener.logisticView).dismiss();
      e.printStackTrace();
    }
  }
}
