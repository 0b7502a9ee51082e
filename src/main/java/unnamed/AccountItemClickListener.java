/*
 * Maps a tap on the account-management list to a screen launch: the row position picks the target
 * activity, and the layout's activity starts it with the isExtends extra set to true. The
 * constructor's activity argument is not kept, so every launch goes through the layout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client75043.ChangePasswordActivity;
import cn.zhui.client75043.ChangeUsernameActivity;
import cn.zhui.client75043.LoginActivity;
import cn.zhui.client75043.ManageAccountActivity;
import cn.zhui.client75043.UserInfoActivity;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountLayout layout;
	AccountItemClickListener(final ManageAccountLayout layout,
			final ManageAccountActivity activity) {
		this.layout = layout;
	}

	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		Intent intent = new Intent();
		// Positions 0 to 3 follow the order of the four labels in ManageAccountLayout's adapter:
		// rename, change password, log in again, edit account info.
		switch (position) {
		case 0:
			intent.setClass(layout.activity,
					ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(layout.activity,
					ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(layout.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(layout.activity, UserInfoActivity.class);
			break;
		}
		intent.putExtra("isExtends", true);
		layout.activity.startActivity(intent);
	}
}
