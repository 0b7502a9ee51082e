/*
 * Runs on the login view's handler after a refused login and shows the server's status message as
 * a short toast, reaching the activity through the LoginRunnable that posted it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.view.WeShopLoginView;

final class LoginFailUpdater
  implements Runnable
{
  private LoginRunnable runner;
  private LoginResponse loginResult;

  LoginFailUpdater(LoginRunnable runner, LoginResponse loginResult)
  {
    this.runner = runner;
    this.loginResult = loginResult;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.runner.clickListener.loginView), this.loginResult.status.message, Toast.LENGTH_SHORT).show();
  }
}
