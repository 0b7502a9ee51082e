/*
 * Builds the change-password screen from the changmm layout and wires its submit button to a
 * PasswordSubmitListener that holds the old and new password fields. It then sets the header
 * title. The activity field is assigned after the listener is built, but the listener's task reads
 * it only after a click.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.ChangePasswordActivity;
import cn.zhui.client75043.R;

public final class ChangePasswordLayout extends RelativeLayout {
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(final ChangePasswordActivity activity,
			final Context context) {
		super(context);
		inflate(context, R.layout.changmm, this);
		EditText oldPasswordEdit = (EditText) findViewById(R.id.change_password_old);
		EditText newPasswordEdit = (EditText) findViewById(R.id.change_password_new);
		((TextView) findViewById(R.id.change_password_submit))
				.setOnClickListener(new PasswordSubmitListener(this, activity, oldPasswordEdit,
						newPasswordEdit));
		activity.setHeader(getResources().getString(R.string.modifypwd), null);
		this.activity = activity;
	}
}
