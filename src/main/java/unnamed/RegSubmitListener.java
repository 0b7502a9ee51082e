/*
 * Reads and trims the registration form fields on submit, then starts a RegRequestTask on a new
 * thread. Phone and email are optional and are passed through even when empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client75043.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	private EditText userNameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
	final RegFormView formView;

	RegSubmitListener(RegFormView formView, RegActivity activity, EditText nameEdit, EditText pwdEdit, EditText phoneEdit, EditText emailEdit) {
		this.formView = formView;
		this.userNameField = nameEdit;
		this.passwordField = pwdEdit;
		this.phoneField = phoneEdit;
		this.emailField = emailEdit;
	}

	public final void onClick(View v) {
		String userName = this.userNameField.getText().toString().trim();
		String userPwd = this.passwordField.getText().toString().trim();
		String userPhone = this.phoneField.getText().toString().trim();
		String userEmail = this.emailField.getText().toString().trim();

		// A blank name or password does nothing and shows no message. The null checks always pass,
		// because trim never returns null.
		if ((userName != null) && (userPwd != null) && !userName.equals("") && !userPwd.equals("")) {
			new Thread(new RegRequestTask(this, userName, userPwd, userPhone, userEmail)).start();
		}
	}
}
