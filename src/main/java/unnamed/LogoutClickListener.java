/*
 * Handles the account screen's logout button by showing a confirmation dialog whose buttons depend
 * on the login string captured at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client75043.R;
import cn.zhui.client75043.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	final UserInfoView form;
	private String loginStr;
	LogoutClickListener(UserInfoView form,
			UserInfoActivity activity, String loginStr) {
		this.form = form;
		this.loginStr = loginStr;
	}
	
	public final void onClick(View v) {
		// A non-empty login string gets a yes/cancel quit confirmation. An empty one gets a dialog
		// with login, register and no-login buttons, each handled by its own listener. The string
		// must not be null, since equals is called on it.
		if (!loginStr.equals("")) {
			new AlertDialog.Builder(form.activity)
					.setIcon(R.drawable.alertlogo)
					.setTitle(R.string.dialog_title)
					.setMessage(R.string.quit_confirm_message)
					.setPositiveButton(R.string.confirm_yes,
							new ClearLoginListener(this))
					.setNegativeButton(R.string.confirm_cancel,
							new CancelClickListener(this)).show();
		} else {
			new AlertDialog.Builder(form.activity)
					.setIcon(R.drawable.alertlogo)
					.setTitle(R.string.dialog_title)
					.setMessage(form.activity.getString(R.string.quit_confirm_message2))
					.setPositiveButton(R.string.menu_userinfo_login,
							new SwitchToLoginListener(this))
					.setNeutralButton(R.string.menu_userinfo_reg,
							new RegClickListener(this))
					.setNegativeButton(R.string.userinfo_nologin,
							new CancelClickListener2(this)).show();
		}
	}
}
