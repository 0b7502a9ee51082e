/*
 * Sends a username change on a worker thread. The new name goes in the query string, the current
 * password in the POST body, and the JSON reply is parsed into an AccountResponse. On success, the
 * returned login string replaces the global one, and the stored login string and username are
 * updated before the activity finishes. Any exception posts an error message instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client75043.ChangeUsernameActivity;

import java.net.URLEncoder;
import org.json.JSONObject;

final class UsernameChangeTask implements Runnable {
	final UsernameSubmitListener listener;

	UsernameChangeTask(final UsernameSubmitListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			String password = listener.passwordEdit.getText().toString();
			String newName = listener.newNameEdit.getText().toString();
			ChangeUsernameActivity activity = listener.layout.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit."
					+ AppConfig.pageExtension + "?NewUserName="
					+ URLEncoder.encode(newName) + AppConfig.getCommonParams(activity);
			JSONObject response = HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(password));
			AccountResponse result = new AccountResponse(response);
			String message = result.status.message;
			// The server's message is posted for every parsed reply, before the success check, so
			// failures are shown too.
			ChangeUsernameActivity.getHandler(listener.layout.activity).post(
					new UsernameResultMessage(this, message));
			if (result.status.success) {
				// Update the loginstr
				AppConfig.loginStr = result.loginStr;
				SharedPreferences.Editor editor = listener.layout.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE)
						.edit();
				editor.putString("loginstr", result.loginStr);
				// The username that is stored is the one typed by the user, not a value taken from
				// the reply.
				editor.putString("username", newName);
				editor.commit();
				listener.layout.activity.finish();
			}
		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(listener.layout.activity).post(
					new UsernameErrorMessage(this, e));
		}
	}
}
