/*
 * Each submit click starts a new PasswordChangeTask thread, so repeated clicks send repeated
 * requests. The task reads the two password fields and the layout through this listener's fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client75043.ChangePasswordActivity;

final class PasswordSubmitListener implements View.OnClickListener {
	final ChangePasswordLayout layout;
	final EditText oldPasswordEdit;
	final EditText newPasswordEdit;

	PasswordSubmitListener(final ChangePasswordLayout layout,
			final ChangePasswordActivity activity, final EditText oldPasswordEdit,
			final EditText newPasswordEdit) {
		this.layout = layout;
		this.oldPasswordEdit = oldPasswordEdit;
		this.newPasswordEdit = newPasswordEdit;
	}

	public final void onClick(View view) {
		new Thread(new PasswordChangeTask(this)).start();
	}
}
