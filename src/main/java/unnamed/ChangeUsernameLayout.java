/*
 * Builds the rename screen from the changyhm layout and hands the password and new-name fields to
 * a UsernameSubmitListener on the submit button. It then sets the header title. The activity field
 * is read later by UsernameChangeTask through the listener, so it is set before any click can
 * happen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.ChangeUsernameActivity;
import cn.zhui.client75043.R;

public final class ChangeUsernameLayout extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(final ChangeUsernameActivity activity,
			final Context context) {
		super(context);
		inflate(context, R.layout.changyhm, this);
		EditText passwordEdit = (EditText) findViewById(R.id.change_name_password);
		EditText newNameEdit = (EditText) findViewById(R.id.change_name_new);
		((TextView) findViewById(R.id.change_name_submit))
				.setOnClickListener(new UsernameSubmitListener(this, activity, passwordEdit, newNameEdit));
		activity.setHeader(getResources().getString(R.string.setname), null);
		this.activity = activity;
	}
}
