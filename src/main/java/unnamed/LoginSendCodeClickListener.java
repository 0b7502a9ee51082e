/*
 * Click handler for the send-code button: validates the phone field, then starts the code request
 * on a new thread together with a 60-second countdown task.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLoginView;

public final class LoginSendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public LoginSendCodeClickListener(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  @Override
  public final void onClick(View v)
  {
    if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.enter_phone, Toast.LENGTH_LONG).show();
      return;
    }
    // Only the length is checked, so any 11 characters pass.
    if (WeShopLoginView.getPhoneEdit(this.loginView).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_11_digits, Toast.LENGTH_LONG).show();
      return;
    }
    new Thread(new LoginSendCodeRunnable(this)).start();
    // Uses the thread-pool executor so the countdown runs without waiting behind other AsyncTasks.
    new SendCodeCountdownTask(this.loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
  }
}
