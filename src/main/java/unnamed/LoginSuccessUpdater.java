/*
 * Runs on the UI thread after a successful login: shows the server's message as a short toast,
 * then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.view.WeShopLoginView;

final class LoginSuccessUpdater
  implements Runnable
{
  private LoginRunnable runner;
  private LoginResponse loginResult;

  LoginSuccessUpdater(LoginRunnable runner, LoginResponse loginResult)
  {
    this.runner = runner;
    this.loginResult = loginResult;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.runner.clickListener.loginView), this.loginResult.status.message, Toast.LENGTH_SHORT).show();
    // The toast is shown first, so it still appears after the activity closes.
    WeShopLoginView.getActivity(this.runner.clickListener.loginView).finish();
  }
}
