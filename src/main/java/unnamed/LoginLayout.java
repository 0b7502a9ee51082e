/*
 * Builds the login screen from the login layout, attaches a LoginClickListener with the two input
 * fields to the submit button, and sets the header title. LoginTask later reaches the activity
 * field through the listener to post messages, store the login and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.LoginActivity;
import cn.zhui.client75043.R;

public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity;

	public LoginLayout(final LoginActivity activity, final Context context) {
		super(context);
		inflate(context, R.layout.login, this);
		EditText usernameEdit = (EditText) findViewById(R.id.login_username);
		EditText passwordEdit = (EditText) findViewById(R.id.login_password);
		((TextView) findViewById(R.id.login_submit))
				.setOnClickListener(new LoginClickListener(this, activity, usernameEdit, passwordEdit));
		activity.setHeader(getResources().getString(R.string.login), null);
		this.activity = activity;
	}
}
