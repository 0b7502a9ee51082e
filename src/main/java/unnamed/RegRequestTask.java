/*
 * Runs registration off the UI thread. It builds the UserReg URL from the name, the common
 * parameters and any non-empty phone or email, then posts the password as the request body. On
 * success it stores the returned login string in AppConfig and in the "login" preferences, and
 * finishes the activity with RESULT_OK. A refusal or any exception posts a toast to the activity's
 * handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client75043.R;
import cn.zhui.client75043.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {	
	private RegSubmitListener listener;
	private String userName;
	private String password;
	private String phone;
	private String email;

	RegRequestTask(RegSubmitListener listener, String userName, String password, String phone, String email) {
		this.listener = listener;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void run() {
		try {
			RegActivity activity = this.listener.formView.activity;

			String fullPath = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension;
			fullPath += "?UserName=" + URLEncoder.encode(userName);
			fullPath += AppConfig.getCommonParams(activity);
			// An empty phone or email is left out of the query rather than sent as an empty value.
			if ((phone != null) && (!phone.equals(""))) {
				fullPath += "&UserPhone=" + URLEncoder.encode(phone);
			}
			if ((email != null) && (!email.equals(""))) {
				fullPath += "&UserEmail=" + URLEncoder.encode(email);
			}

			AccountResponse result = new AccountResponse(HttpClient
					.post(activity, fullPath, "PassWord=" + URLEncoder.encode(password)));
			if (result.status.success) {
				AppConfig.loginStr = result.loginStr;
				SharedPreferences loginPref = this.listener.formView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor loginEdit = loginPref.edit();
				loginEdit.putString("loginstr", result.loginStr);
				loginEdit.putString("username", this.userName);
				// The password preference is written as empty, which UserInfoView shows as the
				// unset label.
				loginEdit.putString("password", "");
				loginEdit.commit();

				this.listener.formView.activity.setResult(Activity.RESULT_OK);
				this.listener.formView.activity.finish();
			} else {
				this.listener.formView.activity.handler.post(new ToastMessage(this.listener.formView.activity, result.status.message));
			}
		} catch (Exception e) {
			// Network and parsing failures all show the generic load-failed message.
			e.printStackTrace();
			this.listener.formView.activity.handler.post(new ToastMessage(this.listener.formView.activity,
					this.listener.formView.activity.getString(R.string.load_failed)));
		}
	}
}
