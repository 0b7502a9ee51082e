/*
 * Posted to the login view's handler when the send-code request is refused; shows the server's
 * status message through the view's showMessage helper with the login activity.
 */
package unnamed;

import cn.zhui.client75043.view.WeShopLoginView;

final class LoginSendCodeUpdater
  implements Runnable
{
  private LoginSendCodeRunnable runner;
  private ActionResult statusResult;

  LoginSendCodeUpdater(LoginSendCodeRunnable runner, ActionResult statusResult)
  {
    this.runner = runner;
    this.statusResult = statusResult;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showMessage(this.runner.clickListener.loginView, WeShopLoginView.getActivity(this.runner.clickListener.loginView), this.statusResult.message);
  }
}
