/*
 * Background login step: reads the phone number and code from the login view's fields, calls the
 * phone-login endpoint and passes the parsed response to the UI thread through the view's handler.
 * A success stores the returned user and the logged-in flag in static fields of MyApplication,
 * then posts LoginSuccessUpdater; a refusal posts LoginFailUpdater.
 */
package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable
  implements Runnable
{
  final PhoneLoginClickListener clickListener;

  LoginRunnable(PhoneLoginClickListener clickListener)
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
      String code = WeShopLoginView.getCodeEdit(this.clickListener.loginView).getText().toString();
      // Phone and code are URL-encoded, while the server address, page extension and common
      // parameters come from AppConfig.
      String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + AppConfig.getCommonParams(activity);
      LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
      if (response.status.success)
      {
        // These globals are written on this worker thread before the success update is queued, so
        // they are set before the activity finishes.
        MyApplication.loginUser = response.user;
        MyApplication.weShopLoggedIn = true;
        WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginSuccessUpdater(this, response));
      }
      else
      {
        WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginFailUpdater(this, response));
      }
    }
    catch (Exception e)
    {
      // A failed request shows the load-failed message.
      e.printStackTrace();
      WeShopLoginView.getHandler(this.clickListener.loginView).post(new ToastMessage(WeShopLoginView.getActivity(this.clickListener.loginView), WeShopLoginView.getActivity(this.clickListener.loginView).getString(R.string.load_failed)));
    }
  }
}
