/*
 * Runs the login request on a worker thread. The username goes in the query string, the password
 * in the POST body, and the JSON reply is parsed into an AccountResponse. On success it stores the
 * returned login string both globally and in the private login preferences, then closes the
 * activity with RESULT_OK. A refused login or any exception instead posts a message to the
 * activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client75043.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener listener;

	private String username;

	private String password;

	LoginTask(LoginClickListener loginClickListener, final String username,
			final String password) {
		this.listener = loginClickListener;
		this.username = username;
		this.password = password;

	}

	public final void run() {
		try {
			LoginActivity activity = listener.layout.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin."
					+ AppConfig.pageExtension + "?u=" + URLEncoder.encode(username)
					+ AppConfig.getCommonParams(activity);
			final AccountResponse accountLoginInfo = new AccountResponse(
					HttpClient.post(activity, url, "p=" + URLEncoder.encode(password)));

			if (accountLoginInfo.status.success) {
				// Update the loginstr
				AppConfig.loginStr = accountLoginInfo.loginStr;
				SharedPreferences.Editor editor = listener.layout.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE)
						.edit();
				editor.putString("loginstr", accountLoginInfo.loginStr);
				editor.putString("username", username);
				// The password entry is written as an empty string, so only the login string and
				// the username are kept.
				editor.putString("password", "");
				editor.commit();

				listener.layout.activity.setResult(Activity.RESULT_OK);
				listener.layout.activity.finish();

			} else {
				// A refused login is reported through the handler because this code runs off the
				// main thread, and UI changes must happen on the main thread.
				LoginActivity.getHandler(listener.layout.activity).post(new LoginFailureMessage(this, accountLoginInfo));
			}
		} catch (Exception e) {
			// Any failure lands here, whether from building the URL, the HTTP call or parsing the
			// reply, and it is shown through the same handler.
			LoginActivity.getHandler(listener.layout.activity).post(new LoginErrorMessage(this, e));
		}
	}
}
