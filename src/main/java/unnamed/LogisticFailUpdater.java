/*
 * Shows the failed query's status message through the logistic view's showMessage, reaching view
 * and response through the LogisticResultUpdater that posted it.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopLogisticView;

final class LogisticFailUpdater
  implements Runnable
{
  private LogisticResultUpdater updater;

  LogisticFailUpdater(LogisticResultUpdater updater)
  {
    this.updater = updater;
  }

  @Override
  public final void run()
  {
    WeShopLogisticView.showMessage(this.updater.runner.listener.logisticView, WeShopLogisticView.getActivity(this.updater.runner.listener.logisticView), this.updater.response.status.message);
  }
}
