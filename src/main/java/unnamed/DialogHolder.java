/*
 * Builds and shows the not-logged-in prompt.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client75043.R;

/**
 * 未登录时的提示框：登录或注册。
 */
final class DialogHolder {
	final OptionClickListener host;

	DialogHolder(OptionClickListener host) {
		this.host = host;
	}

	void show() {
		// Uses host.activity as the dialog's context. The login and register buttons get listeners
		// that hold this holder.
		new AlertDialog.Builder(host.activity).setIcon(R.drawable.alertlogo).setTitle(R.string.dialog_title)
				.setMessage(R.string.quit_confirm_message2).setPositiveButton(R.string.menu_userinfo_login, new OpenLoginListener(this))
				.setNeutralButton(R.string.menu_userinfo_reg, new OpenRegisterListener(this))
				.setNegativeButton(R.string.userinfo_nologin, null).show();
	}
}
