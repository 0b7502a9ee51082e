package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client75043.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener {
	final ChangeUsernameLayout layout;
	final EditText editText1;
	final EditText editText2;

	UsernameSubmitListener(final ChangeUsernameLayout layout,
			final ChangeUsernameActivity activity, final EditText editText1,
			final EditText editText2) {
		this.layout = layout;
		this.editText1 = editText1;
		this.editText2 = editText2;
	}

	public final void onClick(final View view) {
		new Thread(new UsernameChangeTask(this)).start();
	}
}
