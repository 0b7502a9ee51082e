/*
 * Registration screen body. It inflates the regform layout into itself and wires the submit text
 * view to a RegSubmitListener holding the name, password, phone and email fields. It also sets the
 * activity header to the registration title. The activity is kept so the listener and request task
 * can reach it.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.R;
import cn.zhui.client75043.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.regform, this);
		EditText nameEdit = (EditText) findViewById(R.id.bind_name);
		EditText pwdEdit = (EditText) findViewById(R.id.bind_pwd);
		EditText phoneEdit = (EditText) findViewById(R.id.reg_phone);
		EditText emailEdit = (EditText) findViewById(R.id.reg_email);

		TextView submitBtn = (TextView) findViewById(R.id.bind_submit);
		submitBtn.setOnClickListener(new RegSubmitListener(this, activity, nameEdit, pwdEdit, phoneEdit, emailEdit));
		
		activity.setHeader(getResources().getString(R.string.reg), null);
	}
}
