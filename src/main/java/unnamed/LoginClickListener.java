/*
 * Reads the username and password fields when submit is pressed and trims both. It starts a
 * LoginTask on a new thread only when both are non-empty; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client75043.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginLayout layout;
	private EditText usernameInput;
	private EditText passwordInput;

	LoginClickListener(final LoginLayout layout, final LoginActivity activity,
			final EditText usernameEdit, final EditText passwordEdit) {
		this.layout = layout;
		this.usernameInput = usernameEdit;
		this.passwordInput = passwordEdit;

	}

	public final void onClick(View view) {
		String username = this.usernameInput.getText().toString().trim();
		String password = this.passwordInput.getText().toString().trim();
		// Because of the trim above, input made only of spaces counts as empty and sends no
		// request.
		if ((username == null) || (password == null) || (username.equals("")) || (password.equals("")))
			return;
		new Thread(new LoginTask(this, username, password)).start();
	}
}
