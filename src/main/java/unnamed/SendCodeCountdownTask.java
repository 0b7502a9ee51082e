/*
 * Countdown for the send-code button: disables it before starting, writes the remaining seconds
 * into its text on each progress update, and re-enables it with the send-code text when done.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask
{
  private WeShopLoginView loginView;

  SendCodeCountdownTask(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  // Counts down one second at a time, publishing each remaining value.
  private Void doCountdown(Integer[] params)
  {
    // Counts down to 0 inclusive, so a start of 60 publishes 61 values over about 61 seconds.
    for (int i = params[0].intValue(); i >= 0; i--)
    {
      publishProgress(new Integer[] { Integer.valueOf(i) });
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        // An interrupted sleep is only printed, and the next value follows at once.
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return doCountdown((Integer[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.send_code);
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] seconds = (Integer[])values;
    // The countdown string marks the seconds left with "#".
    WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.resend_countdown).replace("#", String.valueOf(seconds[0])));
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
  }
}
