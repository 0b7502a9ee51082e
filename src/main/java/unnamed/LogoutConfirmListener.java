/*
 * When logout is confirmed, shows the activity's progress dialog and runs the logout request on a
 * new background thread, keeping the network call off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final LogoutDialogHost parent;
	LogoutConfirmListener(LogoutDialogHost parent) {
		this.parent = parent;
    }

	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(this.parent.listener.activity).show();
		new Thread(new LogoutTask(this)).start();
      }
}
