/*
 * Runnable that shows, through ShareActivity.showMessage, the status message of the current form
 * result, passing the same activity as both of the first two arguments.
 */
package unnamed;

import cn.zhui.client75043.ShareActivity;

final class ShareRefusedPoster implements Runnable
{
  private ShareRequestTask task;

  ShareRefusedPoster(ShareRequestTask shareRequestTask)
  {
    this.task = shareRequestTask;
  }

  public final void run()
  {
    ShareActivity.showMessage(task.itemListener.activity, task.itemListener.activity, ShareActivity.getFormResult(task.itemListener.activity).status.message);
  }
}
