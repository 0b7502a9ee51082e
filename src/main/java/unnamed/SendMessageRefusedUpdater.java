/*
 * Passes the runner's list view, that view's activity and the server's status message to the
 * view's error display.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

/**
 * Posted when the send fails: shows the server's status message and leaves the typed text in
 * place.
 */
final class SendMessageRefusedUpdater
  implements Runnable
{
  private SendMessageRunnable runner;
  private SendMessageResponse result;

  SendMessageRefusedUpdater(SendMessageRunnable paramSendMessageRunnable, SendMessageResponse paramSendMessageResponse)
  {
    this.runner = paramSendMessageRunnable;
    this.result = paramSendMessageResponse;
  }

  @Override
  public final void run()
  {
    // result must be non-null with a status; only its message is read.
    WeShopMessageHistroyListView.showError(this.runner.owner.listView, WeShopMessageHistroyListView.getActivity(this.runner.owner.listView), this.result.status.message);
  }
}
