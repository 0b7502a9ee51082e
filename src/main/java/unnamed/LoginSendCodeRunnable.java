/*
 * Background request sending the login view's phone number to the send-code endpoint and reading
 * only the StatusInfo object of the reply. A message is posted to the UI only when the server
 * reports failure; success shows nothing.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginSendCodeRunnable
  implements Runnable
{
  final LoginSendCodeClickListener clickListener;

  LoginSendCodeRunnable(LoginSendCodeClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
      String phone = WeShopLoginView.getPhoneEdit(this.clickListener.loginView).getText().toString();
      String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + AppConfig.getCommonParams(activity);
      ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
      if (!result.success)
        WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginSendCodeUpdater(this, result));
    }
    catch (Exception e)
    {
      // Failures here stay silent to the user, while the countdown started by the click listener
      // keeps running.
      e.printStackTrace();
    }
  }
}
