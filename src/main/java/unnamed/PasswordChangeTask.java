/*
 * Sends a password change on a worker thread: both passwords go in the POST body, and the JSON
 * reply is parsed into a PasswordResponse. On success, the saved password entry in the login
 * preferences is blanked and the activity finishes. Any exception posts an error message to the
 * activity's handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client75043.ChangePasswordActivity;

import java.net.URLEncoder;
import org.json.JSONObject;

final class PasswordChangeTask implements Runnable {
	final PasswordSubmitListener listener;

	PasswordChangeTask(final PasswordSubmitListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			String oldPassword = listener.oldPasswordEdit.getText().toString();
			String newPassword = listener.newPasswordEdit.getText().toString();
			ChangePasswordActivity activity = listener.layout.activity;
			// The URL carries only the common parameters; both passwords travel URL-encoded in the
			// body.
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserPswEdit."
					+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
			JSONObject response = HttpClient.post(activity, url, "OldPassWord="
					+ URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword));
			PasswordResponse result = new PasswordResponse(response);
			String message = result.status.message;
			// The server's message is posted before the success check, so the user sees it whether
			// the change succeeded or failed.
			ChangePasswordActivity.getHandler(listener.layout.activity).post(
					new PasswordResultMessage(this, message));
			if (result.status.success) {
				SharedPreferences.Editor editor = listener.layout.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE)
						.edit();
				editor.putString("password", "");
				editor.commit();
				listener.layout.activity.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(listener.layout.activity).post(
					new PasswordErrorMessage(this, e));
		}
	}
}
