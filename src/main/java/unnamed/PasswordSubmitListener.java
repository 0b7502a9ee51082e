package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client75043.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordLayout layout;
	final EditText editText1;
	final EditText editText2;

	PasswordSubmitListener(final ChangePasswordLayout layout,
			final ChangePasswordActivity activity, final EditText editText1,
			final EditText editText2) {
		this.layout = layout;
		this.editText1 = editText1;
		this.editText2 = editText2;
	}

	public final void onClick(View view) {
		new Thread(new PasswordChangeTask(this)).start();
	}
}
