package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Requests a login code off the UI thread; any UI update is posted through the view's handler.
 */
final class LoginSendCodeRunnable
  implements Runnable
{
  final LoginSendCodeClickListener clickListener;

  LoginSendCodeRunnable(LoginSendCodeClickListener paramLoginSendCodeClickListener)
  {
    this.clickListener = paramLoginSendCodeClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
      String str1 = WeShopLoginView.getPhoneEdit(this.clickListener.loginView).getText().toString();
      // The phone text is URL-encoded because it goes into the query string; the common parameters
      // follow it.
      String str2 = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(str1) + AppConfig.getCommonParams(localBaseActivity);
      ActionResult localActionResult = new ActionResult(HttpClient.request(localBaseActivity, str2, 0, true, false).getJSONObject("StatusInfo"));
      // Only failure is reported. On success nothing is shown beyond the countdown already
      // running.
      if (!localActionResult.success)
        WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginSendCodeUpdater(this, localActionResult));
    }
    catch (Exception localException)
    {
      // Network or parse errors are only logged: the user sees nothing and the countdown keeps
      // running.
      localException.printStackTrace();
    }
  }
}
