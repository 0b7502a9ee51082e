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
		EditText editText1 = (EditText) findViewById(2131296393);
		EditText editText2 = (EditText) findViewById(2131296519);
		((TextView) findViewById(2131296520))
				.setOnClickListener(new LoginClickListener(this, activity, editText1, editText2));
		activity.setHeader(getResources().getString(2131165353), null);
		this.activity = activity;
	}
}
