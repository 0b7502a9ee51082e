/*
 * Dialog button handler that opens the account management screen from the hosting activity,
 * passing isExtends=true in the intent. The dialog and button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client75043.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
	private AccountDialogHost parent;
	
	ManageAccountDialogListener(AccountDialogHost accountDialogHost) {
		this.parent = accountDialogHost;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.parent.listener.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.listener.activity.startActivity(intent);
    }
}
