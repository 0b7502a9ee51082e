/*
 * Launches a UsernameChangeTask on a new thread for each submit click. The task reaches the
 * password field, the new-name field and the layout's activity through this listener's fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client75043.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener {
	final ChangeUsernameLayout layout;
	final EditText passwordEdit;
	final EditText newNameEdit;

	UsernameSubmitListener(final ChangeUsernameLayout layout,
			final ChangeUsernameActivity activity, final EditText passwordEdit,
			final EditText newNameEdit) {
		this.layout = layout;
		this.passwordEdit = passwordEdit;
		this.newNameEdit = newNameEdit;
	}

	public final void onClick(final View view) {
		new Thread(new UsernameChangeTask(this)).start();
	}
}
