/*
 * Handles a phone login click: hides the soft keyboard, then runs the login request on a new
 * worker thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopLoginView;

public final class PhoneLoginClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public PhoneLoginClickListener(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  @Override
  public final void onClick(View v)
  {
    // Hides the keyboard, using the code field's window token, before the login request starts on
    // its own thread.
    WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.loginView).getWindowToken(), 0);
    // LoginRunnable receives this listener, and the login view stays reachable through its
    // loginView field.
    new Thread(new LoginRunnable(this)).start();
  }
}
