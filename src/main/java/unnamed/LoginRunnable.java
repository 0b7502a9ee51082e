package unnamed;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Logs in with phone and code off the UI thread, then posts a success or failure update to the
 * view's handler.
 */
final class LoginRunnable
  implements Runnable
{
  final PhoneLoginClickListener clickListener;

  LoginRunnable(PhoneLoginClickListener paramLoginClickListener3)
  {
    this.clickListener = paramLoginClickListener3;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.clickListener.loginView);
      String str1 = WeShopLoginView.getPhoneEdit(this.clickListener.loginView).getText().toString();
      String str2 = WeShopLoginView.getCodeEdit(this.clickListener.loginView).getText().toString();
      // Both inputs are URL-encoded since they go into the query string.
      String str3 = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(str1) + "&code=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localBaseActivity);
      LoginResponse localLoginResponse = new LoginResponse(HttpClient.request(localBaseActivity, str3, 0, true, false));
      if (localLoginResponse.status.success)
      {
        // The user is stored here, before the update is posted, so it is already set when the
        // login activity closes.
        MyApplication.loginUser = localLoginResponse.user;
        MyApplication.weShopLoggedIn = true;
        WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginSuccessUpdater(this, localLoginResponse));
      }
      else
      {
        WeShopLoginView.getHandler(this.clickListener.loginView).post(new LoginFailUpdater(this, localLoginResponse));
      }
    }
    catch (Exception localException)
    {
      // A failed request shows the load-failed message.
      localException.printStackTrace();
      WeShopLoginView.getHandler(this.clickListener.loginView).post(new ToastMessage(WeShopLoginView.getActivity(this.clickListener.loginView), WeShopLoginView.getActivity(this.clickListener.loginView).getString(R.string.load_failed)));
    }
  }
}
