/*
 * Runs on the activity's handler after a failed logout. It shows a short failure toast and
 * dismisses the progress dialog that LogoutConfirmListener showed.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client75043.OptionListActivity;
import cn.zhui.client75043.R;

final class LogoutFailurePoster implements Runnable {
	private LogoutTask parent;
	LogoutFailurePoster(LogoutTask parent) {
		this.parent = parent;
	}
    public final void run() {
      Toast.makeText(this.parent.parent.parent.listener.activity, this.parent.parent.parent.listener.activity.getString(R.string.userinfo_logout_failure), Toast.LENGTH_SHORT).show();

      OptionListActivity.getProgressDialog(this.parent.parent.parent.listener.activity).dismiss();
    }
}
