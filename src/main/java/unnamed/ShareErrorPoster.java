/*
 * Posted to the share activity's handler when a share request throws. It shows the exception's
 * message on the UI thread.
 */
package unnamed;

import cn.zhui.client75043.ShareActivity;

final class ShareErrorPoster implements Runnable
{
  private ShareRequestTask task;
  private Exception error;
  ShareErrorPoster(ShareRequestTask shareRequestTask, Exception exception) { this.task = shareRequestTask; this.error = exception; }

  public final void run()
  {
    ShareActivity.showMessage(task.itemListener.activity, task.itemListener.activity, error.getMessage());
  }
}
